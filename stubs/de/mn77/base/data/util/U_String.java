// Stand-in for the outside class de.mn77.base.data.util.U_String, written for this project.
package de.mn77.base.data.util;

public class U_String {

	public static String sequence( final char c, final int n ) {
		return String.valueOf( c ).repeat( Math.max( 0, n ) );
	}
}
