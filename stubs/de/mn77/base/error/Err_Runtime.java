// Stand-in for the outside class de.mn77.base.error.Err_Runtime, written for this project.
package de.mn77.base.error;

public class Err_Runtime extends RuntimeException {

	public Err_Runtime( final String message ) {
		super( message );
	}
}
