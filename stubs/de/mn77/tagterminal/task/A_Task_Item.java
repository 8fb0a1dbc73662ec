// Stand-in for the outside class de.mn77.tagterminal.task.A_Task_Item, written for this project.
package de.mn77.tagterminal.task;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;

/** A command whose first argument names an item. */
public abstract class A_Task_Item extends A_Task {

	private final boolean trashAllowed;


	public A_Task_Item( final I_DataStoreManager dsm, final IdMap map, final String[] input, final int minArgs, final Integer maxArgs, final boolean trashAllowed ) {
		super( dsm, map, input, minArgs, maxArgs );
		this.trashAllowed = trashAllowed;
	}

	@Override
	protected void pCheck( final I_DataStoreManager dsm, final IdMap map, final String[] args ) {
		new ItemAccess( dsm, map, args[0], this.trashAllowed );
	}
}
