/*
 * Extends the shared MariaDB store base for workflow items, adding a medium-text body column and a
 * title index to the items table. It hands item reads and writes to Store_MariaDB_Data and reports
 * no schema upgrades.
 */
package de.mn77.xworkflow.data.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.A_Store_MariaDB;
import de.mn77.xworkflow.Main;
import de.mn77.xworkflow.data.container.WorkflowItem;

public class Store_MariaDB extends A_Store_MariaDB<WorkflowItem> {

	public Store_MariaDB(final int storeID, final String[] loginData) {
		super(storeID, loginData, Main.DB_IDENT, Main.DB_IDENT_OLD);
	}

	@Override
	protected String[] pCreateIndexes() {
		return new String[] {
			"CREATE INDEX i_title ON items (title)"
		};
	}

	@Override
	protected String pCreateItemFields() {
		// The fragment ends with a comma, so it can be followed directly by further column
		// definitions.
		return "text MEDIUMTEXT NOT NULL,";
	}

	@Override
	protected I_Store_Items<WorkflowItem> pNewItems(final int storeID, final MariaDB db, final I_Store_Tags tableTags) {
		// The data layer is built with this store's own ID and shares the given connection and tag
		// store.
		return new Store_MariaDB_Data(this.getStoreID(), db, tableTags);
	}

	@Override
	protected Integer pUpdateSub(final MariaDB db, final int version) {
		// No table updates
		return null;
	}

}
