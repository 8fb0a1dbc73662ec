// Stand-in for the outside interface de.mn77.tagterminal.data.container.I_ItemData, written for this project.
package de.mn77.tagterminal.data.container;

public interface I_ItemData {

	ItemID getID();

	String getTitle();

	String[] getTags();
}
