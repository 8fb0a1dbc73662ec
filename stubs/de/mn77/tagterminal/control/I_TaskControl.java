// Stand-in for the outside interface de.mn77.tagterminal.control.I_TaskControl, written for this project.
package de.mn77.tagterminal.control;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;

public interface I_TaskControl {

	TASK_DEFAULT defaultTask();

	IdMap runEmpty( I_DataStoreManager dsm, IdMap map );

	IdMap runOpen( I_DataStoreManager dsm, IdMap map, String[] input );

	IdMap runTask( String task, I_DataStoreManager dsm, IdMap map, String[] args, String[] contextTags );
}
