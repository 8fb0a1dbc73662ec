// Stand-in for the outside class de.mn77.base.data.util.U_StringArray, written for this project.
package de.mn77.base.data.util;

import java.util.Arrays;

public class U_StringArray {

	public static String[] cutFrom( final String[] array, final int from ) {
		return Arrays.copyOfRange( array, from, array.length );
	}
}
