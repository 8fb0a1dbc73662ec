/*
 * Runs one command without the interactive terminal: start opens a DataStoreManager for the config
 * and lets a TaskControl, wrapping the TaskControl2 dispatcher, execute the arguments. Runtime
 * errors from the command are shown with Err.show and not rethrown, so the crash handler in main
 * does not see them.
 */
package de.mn77.xworkflow;

import de.mn77.base.error.Err;
import de.mn77.base.version.data.Version;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.xworkflow.control.TaskControl2;
import de.mn77.xworkflow.data.DataStoreManager;

public class Main_Cmd {

	public static void main ( final String[] args ) {

		try {
			Version.init( Main.VERSION, false );
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start( "default", args );
		}
		catch( final A_XemyException exc ) {
			exc.show();
		}
		catch( final Throwable t ) {
			new CrashException( "Internal Xemy error!", t ).show();
		}
	}


	public void start ( final String config, final String[] args ) {
		final I_DataStoreManager dsm = new DataStoreManager( config );
		final TaskControl cc = new TaskControl( new TaskControl2() );
		try {
			cc.exec( dsm, args );
		}
		catch( final RuntimeException re ) {
			Err.show( re );
		}
	}
}
