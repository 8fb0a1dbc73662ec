// Stand-in for the outside class de.mn77.base.sys.file.MDir, written for this project.
package de.mn77.base.sys.file;

import java.io.File;

public class MDir {

	private final File dir;


	public MDir( final String path ) {
		this.dir = new File( path );
	}

	public File getFile() {
		return this.dir;
	}
}
