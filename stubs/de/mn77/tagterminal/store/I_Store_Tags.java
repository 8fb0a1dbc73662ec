// Stand-in for the outside interface de.mn77.tagterminal.store.I_Store_Tags, written for this project.
package de.mn77.tagterminal.store;

import de.mn77.tagterminal.data.container.ItemID;

public interface I_Store_Tags {

	void classify( ItemID id, String tag );
}
