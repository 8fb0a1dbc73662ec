/*
 * Dispatches the workflow task names: "b"/"board" and "B"/"Board" list the board, and the capital
 * form passes all as true to the tag search. "g"/"go" walks through a checklist item. Board runs
 * append the context tags to their arguments. Unknown names and runOpen return null, and runEmpty
 * shows the whole board with no filter.
 */
package de.mn77.xworkflow.control;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.tagterminal.control.I_TaskControl;
import de.mn77.tagterminal.control.TASK_DEFAULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;

import java.util.Arrays;

public class TaskControl2 implements I_TaskControl {

	@Override
	public TASK_DEFAULT defaultTask () {
		return TASK_DEFAULT.SHOW;
	}


	@Override
	public IdMap runEmpty ( final I_DataStoreManager dsm, final IdMap map ) {
		return new Task_Board( dsm, map, null, false ).exec();
	}


	@Override
	public IdMap runOpen ( final I_DataStoreManager dsm, final IdMap map, final String[] input ) {
		return null;
	}


	@Override
	public IdMap runTask ( final String task, final I_DataStoreManager dsm, final IdMap map, String[] args, String[] contextTags ) {

		switch( task ) {
			case "B":
			case "Board":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, map, args, true ).exec();
			case "b":
			case "board":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, map, args, false ).exec();
			case "g":
			case "go":
				return new Task_Go( dsm, map, args ).exec();
			default:
				break;
		}

		return null;
	}


	/**
	 * Builds a new array of args followed by context tags. Either input may be null, and when both
	 * are null the result is empty.
	 */
	private String[] addContext ( final String[] args, final String[] contextTags ) {
		final SimpleList<String> result = new SimpleList<>();
		if( args != null ) result.addAll( Arrays.asList( args ) );
		if( contextTags != null ) result.addAll( Arrays.asList( contextTags ) );
		return result.toArray( new String[0] );
	}
}
