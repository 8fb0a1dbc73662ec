/*
 * Builds every store once, in the constructor, from the config file named after configName,
 * falling back to a single demo store only when that file is absent. getStores then returns that
 * same map, keyed 1, 2, 3 and so on in file order. A malformed line or a read error raises
 * UserException, so construction fails instead of using a partial config.
 */
package de.mn77.xworkflow.config;

import de.mn77.base.data.filter.CutString;
import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.xworkflow.Main;
import de.mn77.xworkflow.data.store.demo.Store_Demo;
import de.mn77.xworkflow.data.store.mariadb.Store_MariaDB;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads ${HOME}/.config/workflow/xworkflow_NAME.conf: one store a line, numbered from 1 in order, either "demo" or
 * "mariadb HOST PORT DATABASE USER PASSWORD". "#" starts a comment. Without the file there is one demo store.
 */
public class WorkflowConfig implements I_TT_Config {

	/**
	 * LinkedHashMap keeps insertion order, so iteration gives the stores in file order.
	 */
	private final Map<Integer, I_Store> stores = new LinkedHashMap<>();


	public WorkflowConfig(final String configName) {
		// The tests write "default" to ${HOME}/.config/workflow/xworkflow_default.conf.
		final File file = new File(System.getProperty("user.home"), ".config/" + Main.USER_CONFIG_DIR + "/" + Main.PREFIX + configName + ".conf");
		if(!file.exists()) {
			this.stores.put(1, new Store_Demo(1));
			return;
		}
		try {
			for(final String raw : Files.readAllLines(file.toPath())) {
				// A blank or comment-only line splits to a single "", which the check below skips;
				// "mariadb h 3306 db u pw # live" gives six parts.
				final String[] parts = CutString.before(raw, new char[] { '#' }, false).trim().split("\\s+");
				// The ID comes from the map size, so skipped lines use no number: a blank line,
				// then "demo", then "demo" gives IDs 1 and 2.
				final int storeID = this.stores.size() + 1;
				if(parts[0].isEmpty())
					continue;
				else if(parts[0].equals("demo") && parts.length == 1)
					this.stores.put(storeID, new Store_Demo(storeID));
				else if(parts[0].equals("mariadb") && parts.length == 6)
					this.stores.put(storeID, new Store_MariaDB(storeID, Arrays.copyOfRange(parts, 1, 6)));
				else
					throw new UserException("Invalid line in " + file + ": " + raw);
			}
		}
		catch(final IOException e) {
			// An existing file with no store lines leaves the map empty; the demo fallback applies
			// only when the file is absent.
			throw new UserException(e);
		}
	}

	/**
	 * Returns the field itself, so a change made by a caller changes this config.
	 */
	public Map<Integer, I_Store> getStores() {
		return this.stores;
	}

}
