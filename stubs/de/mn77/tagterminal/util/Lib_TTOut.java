// Stand-in for the outside class de.mn77.tagterminal.util.Lib_TTOut, written for this project.
package de.mn77.tagterminal.util;

import de.mn77.base.sys.MOut;

public class Lib_TTOut {

	public static void print() {
		MOut.print( "" );
	}

	public static void print( final String s ) {
		MOut.print( s );
	}

	public static void echoIndent() {
		MOut.echo( "  " );
	}
}
