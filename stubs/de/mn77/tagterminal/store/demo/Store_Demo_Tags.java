// Stand-in for the outside class de.mn77.tagterminal.store.demo.Store_Demo_Tags, written for this project.
package de.mn77.tagterminal.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Tags kept in memory. */
public class Store_Demo_Tags implements I_Store_Tags {

	private final Map<String, Set<String>> tags = new HashMap<>();


	public void classify( final ItemID id, final String tag ) {
		this.tags.computeIfAbsent( id.getAbsolute(), k -> new TreeSet<>() ).add( tag );
	}
}
