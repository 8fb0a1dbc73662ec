// Stand-in for the outside class de.mn77.base.version.data.Version, written for this project.
package de.mn77.base.version.data;

import de.mn77.base.sys.MOut;

public class Version {

	public static void init( final VersionData_ABCXS version, final boolean debug ) {
		if( debug ) MOut.setModeDebug();
	}
}
