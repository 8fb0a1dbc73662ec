// Stand-in for the outside interface de.mn77.tagterminal.store.I_Store, written for this project.
package de.mn77.tagterminal.store;

public interface I_Store {

	boolean canTags();

	@SuppressWarnings( "rawtypes" )
	I_Store_Items items();
}
