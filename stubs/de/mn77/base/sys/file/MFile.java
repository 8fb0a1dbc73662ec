// Stand-in for the outside class de.mn77.base.sys.file.MFile, written for this project.
package de.mn77.base.sys.file;

import java.io.File;

public class MFile {

	private final File file;


	public MFile( final File file ) {
		this.file = file;
	}

	public String getNameWithoutSuffix() {
		final String name = this.file.getName();
		final int dot = name.lastIndexOf( '.' );
		return dot > 0 ? name.substring( 0, dot ) : name;
	}
}
