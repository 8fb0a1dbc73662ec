// Stand-in for the outside class de.mn77.base.data.struct.SimpleList, written for this project.
package de.mn77.base.data.struct;

import java.util.ArrayList;

public class SimpleList<T> extends ArrayList<T> implements I_List<T> {

	public SimpleList() {}

	public SimpleList( final int capacity ) {
		super( capacity );
	}

	public T removeIndex( final int index ) {
		return this.remove( index );
	}
}
