// Stand-in for the outside class de.mn77.tagterminal.exception.CrashException, written for this project.
package de.mn77.tagterminal.exception;

import de.mn77.base.sys.MOut;

public class CrashException extends A_XemyException {

	public CrashException( final Throwable cause ) {
		this( "Crash!", cause );
	}

	public CrashException( final String message, final Throwable cause ) {
		super( message, cause );
	}

	@Override
	public void show() {
		final Throwable cause = this.getCause();
		System.err.println( this.getMessage() + " " + (cause.getMessage() == null ? cause : cause.getMessage()) );
		if( MOut.isDebug() ) this.getCause().printStackTrace();
	}
}
