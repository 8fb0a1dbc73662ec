// Stand-in for the outside class de.mn77.tagterminal.exception.A_XemyException, written for this project.
package de.mn77.tagterminal.exception;

public abstract class A_XemyException extends RuntimeException {

	public A_XemyException( final String message, final Throwable cause ) {
		super( message, cause );
	}

	public void show() {
		System.err.println( this.getMessage() );
	}
}
