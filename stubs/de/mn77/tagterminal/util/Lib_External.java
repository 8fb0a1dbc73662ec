// Stand-in for the outside class de.mn77.tagterminal.util.Lib_External, written for this project.
package de.mn77.tagterminal.util;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.CrashException;

public class Lib_External {

	/** Runs $VISUAL (gui) or $EDITOR on the file, on this program's terminal, and waits; "vi" when neither is set. */
	public static void editFile( final I_DataStoreManager dsm, final String path, final boolean gui ) {
		String editor = System.getenv( gui ? "VISUAL" : "EDITOR" );
		if( editor == null || editor.isBlank() ) editor = System.getenv( gui ? "EDITOR" : "VISUAL" );
		if( editor == null || editor.isBlank() ) editor = "vi";
		try {
			new ProcessBuilder( "sh", "-c", editor + " '" + path.replace( "'", "'\\''" ) + "'" ).inheritIO().start().waitFor();
		}
		catch( final Exception e ) {
			throw new CrashException( "The editor failed!", e );
		}
	}
}
