// Stand-in for the outside interface de.mn77.tagterminal.data.I_DataStoreManager, written for this project.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.store.I_Store;

import java.util.Map;

public interface I_DataStoreManager {

	Map<Integer, I_Store> getDataStoreMap();

	@SuppressWarnings( "rawtypes" )
	I_TaskTool tool();
}
