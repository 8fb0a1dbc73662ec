// Stand-in for the outside class de.mn77.tagterminal.util.U_Convert, written for this project.
package de.mn77.tagterminal.util;

import java.util.List;

public class U_Convert {

	/** Removes the blank lines at the start and at the end. */
	public static void removeEmptyLines( final List<String> lines ) {
		while( !lines.isEmpty() && lines.get( 0 ).isBlank() ) lines.remove( 0 );
		while( !lines.isEmpty() && lines.get( lines.size() - 1 ).isBlank() ) lines.remove( lines.size() - 1 );
	}
}
