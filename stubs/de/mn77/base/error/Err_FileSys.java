// Stand-in for the outside class de.mn77.base.error.Err_FileSys, written for this project.
package de.mn77.base.error;

public class Err_FileSys extends Exception {

	public Err_FileSys( final String message, final Throwable cause ) {
		super( message, cause );
	}
}
