// Stand-in for the outside class de.mn77.tagterminal.data.container.IdMap, written for this project.
package de.mn77.tagterminal.data.container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The numbers that a listing shows: 1, 2, 3 … across the stores, in the order put. */
public class IdMap {

	private final List<ItemID> ids = new ArrayList<>();


	public IdMap() {}

	/** Keeps the numbers of map; arg is the item that was worked on. */
	public IdMap( final IdMap map, final String arg ) {
		this.ids.addAll( map.ids );
	}

	public void put( final int storeID, final List<? extends I_ItemData> items, final boolean hasTags ) {
		for( final I_ItemData item : items ) this.ids.add( item.getID() );
	}

	/** Absolute id -> number. */
	public Map<String, Integer> computeMap() {
		final Map<String, Integer> result = new HashMap<>();
		for( int i = 0; i < this.ids.size(); i++ ) result.put( this.ids.get( i ).getAbsolute(), i + 1 );
		return result;
	}

	/** Number -> id, or null. */
	public ItemID get( final int number ) {
		return number >= 1 && number <= this.ids.size() ? this.ids.get( number - 1 ) : null;
	}

	public List<ItemID> getIDs() {
		return this.ids;
	}
}
