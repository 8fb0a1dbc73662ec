// Stand-in for the outside class de.mn77.base.data.convert.ConvertArray, written for this project.
package de.mn77.base.data.convert;

import java.util.Arrays;

public class ConvertArray {

	public static String toString( final String delimiter, final Object[] array ) {
		return array == null ? "" : ConvertSequence.toString( delimiter, Arrays.asList( array ) );
	}
}
