// Stand-in for the outside class de.mn77.tagterminal.data.container.ItemID, written for this project.
package de.mn77.tagterminal.data.container;

public class ItemID {

	public final int storeID;
	public final int internalID;


	public ItemID( final int storeID, final int internalID ) {
		this.storeID = storeID;
		this.internalID = internalID;
	}

	public String getAbsolute() {
		return this.storeID + ":" + this.internalID;
	}

	@Override
	public String toString() {
		return this.getAbsolute();
	}
}
