// Stand-in for the outside class de.mn77.tagterminal.data.A_DataStoreManager, written for this project.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.store.I_Store;

import java.util.Map;
import java.util.TreeMap;

public abstract class A_DataStoreManager implements I_DataStoreManager {

	private final Map<Integer, I_Store> stores;


	public A_DataStoreManager( final String configName ) {
		this.stores = new TreeMap<>( this.pNewConfig( configName ).getStores() );
	}

	public Map<Integer, I_Store> getDataStoreMap() {
		return this.stores;
	}

	protected abstract I_TT_Config pNewConfig( String configName );
}
