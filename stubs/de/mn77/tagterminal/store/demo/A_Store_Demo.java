// Stand-in for the outside class de.mn77.tagterminal.store.demo.A_Store_Demo, written for this project.
package de.mn77.tagterminal.store.demo;

import de.mn77.tagterminal.store.I_Store;

/** A store in memory, without tags. */
public abstract class A_Store_Demo implements I_Store {

	public A_Store_Demo( final int storeID ) {}

	public boolean canTags() {
		return false;
	}
}
