/*
 * Command-line entry point: main sets up the version data, parses the arguments and hands them to
 * start, which applies the switches and the --config property and then either opens the
 * interactive terminal (when there are no free arguments) or runs the free arguments as a single
 * command. An A_XemyException is shown on its own, while any other throwable is wrapped in a
 * CrashException and shown. The static constants are shared with the terminal and command classes
 * for naming and version output.
 */
package de.mn77.xworkflow;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.ArgumentParser;
import de.mn77.base.sys.MOut;
import de.mn77.base.version.data.Version;
import de.mn77.base.version.data.VersionData_ABCXS;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;

import java.io.IOException;
import java.util.Map;

public class Main {

	final static public boolean DEBUG = false;


	final static public String NAME = "Xemy-Workflow";
	final static public String PREFIX = "xworkflow_"; // Prefix for config and cache files
	final static public String DB_IDENT = "xemy-workflow"; // To identify the DB in config files etc.
	final static public String[] DB_IDENT_OLD = {}; // A DB can have different identifiers, to be compatible to old config files
	final static public String USER_CONFIG_DIR = "workflow"; // Folder in ${HOME}/.config for user config files
	final static public VersionData_ABCXS VERSION = new VersionData_ABCXS( 0, 7, 0, false );

	final static public int LIST_DEFAULT_LENGTH = 10;
	final static public Integer TIMEOUT_MSEC = 5000;


	static public void main ( final String[] args ) {

		try {
			Version.init( Main.VERSION, DEBUG );

			final ArgumentParser arguments = new ArgumentParser( true, true, true );
			arguments.parse( args );

			final Main main = new Main();
			main.start( arguments );
		}
		catch( final A_XemyException exc ) {
			exc.show();
		}
		catch( final Throwable t ) {
			// Anything that is not a Xemy exception is wrapped here, so it is still reported to
			// the user instead of escaping main.
			new CrashException( "Internal Xemy error!", t ).show();
		}
	}


	static public String versionString () {
		return Main.NAME + " " + Main.VERSION.toStringFull();
	}


	public void start ( final ArgumentParser arguments ) throws Err_FileSys, IOException {

		// --- Switches / Properties ---

		String config = "default";
		// Switches are handled before properties, so -help opens the manual with config still
		// "default", even when --config was given. Both -help and -version return without running
		// any command.
		for( final String sw : arguments.getSwitches() ) switch( sw ) {
			case "d":
			case "debug":
				MOut.setModeDebug();
				break;
			case "help":
				final Main_Cmd cmd = new Main_Cmd();
				cmd.start( config, new String[]{ "manual" } );
				return;
			case "version":
				MOut.print( Main.versionString() );
				return;
			default:
				Err.invalid( "Unknown switch: -" + sw );
		}
		for( final Map.Entry<String, String> e : arguments.getPropertys().entrySet() ) switch( e.getKey() ) {
			case "config":
				config = e.getValue();
				break;
			default:
				Err.invalid( "Unknown property: --" + e.getKey() );
		}

		// --- Command or CLI ---

		if( arguments.getOthers().length == 0 ) {
			// There are no command words, so an interactive session is opened with the chosen
			// config.
			final Main_CLI cli = new Main_CLI();
			cli.start( config );
		}
		else {
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start( config, arguments.getOthers() );
		}
	}
}
