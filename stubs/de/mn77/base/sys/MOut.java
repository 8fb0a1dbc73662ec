// Stand-in for the outside class de.mn77.base.sys.MOut, written for this project.
package de.mn77.base.sys;

public class MOut {

	private static boolean debug = false;


	public static void print( final String s ) {
		System.out.println( s );
	}

	public static void echo( final String s ) {
		System.out.print( s );
		System.out.flush();
	}

	public static void dev( final String s ) {
		if( MOut.debug ) System.out.println( s );
	}

	public static void setModeDebug() {
		MOut.debug = true;
	}

	public static boolean isDebug() {
		return MOut.debug;
	}
}
