// Stand-in for the outside class de.mn77.base.version.data.VersionData_ABCXS, written for this project.
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDateTime;

import java.io.File;

public class VersionData_ABCXS {

	private final int a, b, c;


	public VersionData_ABCXS( final int a, final int b, final int c, final boolean x ) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public String toStringShort() {
		return this.a + "." + this.b + "." + this.c;
	}

	public String toStringFull() {
		return this.toStringShort() + " (" + this.getDateTime() + ")";
	}

	/** The build time: when the jar or class folder that holds this class was last written. */
	public I_DateTime getDateTime() {
		try {
			return new MDateTime( new File( VersionData_ABCXS.class.getProtectionDomain().getCodeSource().getLocation().toURI() ).lastModified() );
		}
		catch( final Exception e ) {
			return new MDateTime();
		}
	}
}
