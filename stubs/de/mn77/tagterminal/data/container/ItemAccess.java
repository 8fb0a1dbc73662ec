// Stand-in for the outside class de.mn77.tagterminal.data.container.ItemAccess, written for this project.
package de.mn77.tagterminal.data.container;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.util.Lib_Comply;

/** An item named by a number of the current listing or by its absolute id "store:internal". */
public class ItemAccess {

	private final I_Store store;
	private final ItemID  id;


	public ItemAccess( final I_DataStoreManager dsm, final IdMap map, final String arg, final boolean trashAllowed ) {
		if( arg.matches( "[0-9]+:[0-9]+" ) ) {
			final String[] parts = arg.split( ":" );
			this.id = new ItemID( Lib_Comply.checkStoreID( dsm, parts[0] ), Integer.parseInt( parts[1] ) );
		}
		else if( arg.matches( "[0-9]{1,9}" ) && map.get( Integer.parseInt( arg ) ) != null )
			this.id = map.get( Integer.parseInt( arg ) );
		else
			throw new UserException( "Unknown number: " + arg );

		this.store = dsm.getDataStoreMap().get( this.id.storeID );
		if( this.store == null || !this.store.items().isIdValid( this.id ) ) throw new UserException( "Unknown item: " + this.id );
		if( !trashAllowed && this.store.items().isInTrash( this.id ) ) throw new UserException( "Item is in the trash: " + this.id );
	}

	public I_Store getStore() {
		return this.store;
	}

	public ItemID getID() {
		return this.id;
	}
}
