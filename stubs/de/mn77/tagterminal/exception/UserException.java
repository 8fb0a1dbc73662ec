// Stand-in for the outside class de.mn77.tagterminal.exception.UserException, written for this project.
package de.mn77.tagterminal.exception;

public class UserException extends A_XemyException {

	public UserException( final String message ) {
		super( message, null );
	}

	public UserException( final Throwable cause ) {
		super( cause.getMessage(), cause );
	}
}
