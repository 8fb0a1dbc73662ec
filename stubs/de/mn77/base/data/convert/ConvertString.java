// Stand-in for the outside class de.mn77.base.data.convert.ConvertString, written for this project.
package de.mn77.base.data.convert;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

import java.util.Arrays;

public class ConvertString {

	public static I_List<String> toLines( final String s ) {
		final SimpleList<String> lines = new SimpleList<>();
		lines.addAll( Arrays.asList( s.split( "\r?\n", -1 ) ) );
		return lines;
	}
}
