// Stand-in for the outside interface de.mn77.tagterminal.config.I_TT_Config, written for this project.
package de.mn77.tagterminal.config;

import de.mn77.tagterminal.store.I_Store;

import java.util.Map;

public interface I_TT_Config {

	/** The stores, by number. */
	Map<Integer, I_Store> getStores();
}
