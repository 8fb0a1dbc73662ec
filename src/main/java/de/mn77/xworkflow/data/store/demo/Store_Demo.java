/*
 * In-memory demo store pairing a Store_Demo_Data item table, seeded with sample items for the
 * given store ID, with a Store_Demo_Tags table. Its deleteAll and delete have empty bodies, so
 * these store-level calls leave both tables as they are.
 */
package de.mn77.xworkflow.data.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.demo.A_Store_Demo;
import de.mn77.tagterminal.store.demo.Store_Demo_Tags;
import de.mn77.xworkflow.data.container.WorkflowItem;

public class Store_Demo extends A_Store_Demo {

	private final Store_Demo_Data tableItems;
	private final Store_Demo_Tags  tableTags;


	// CONSTRUCTOR

	public Store_Demo(final int storeID) {
		super( storeID );
		this.tableItems = new Store_Demo_Data(storeID);
		this.tableTags = new Store_Demo_Tags();
	}


	// === Interface ===

	public I_Store_Items<WorkflowItem> items() { return this.tableItems; }

	public I_Store_Tags tags() { return this.tableTags; }


	// === Meta ===

	public void deleteAll() {}


	public void delete(final ItemID id) {}

}
