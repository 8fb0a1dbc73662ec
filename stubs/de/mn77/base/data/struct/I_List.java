// Stand-in for the outside interface de.mn77.base.data.struct.I_List, written for this project.
package de.mn77.base.data.struct;

import java.util.List;

public interface I_List<T> extends List<T> {

	T removeIndex( int index );
}
