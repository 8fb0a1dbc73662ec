// Stand-in for the outside class de.mn77.base.data.convert.ConvertSequence, written for this project.
package de.mn77.base.data.convert;

import java.util.Collection;
import java.util.stream.Collectors;

public class ConvertSequence {

	public static String linesToString( final Collection<String> lines, final boolean trim, final boolean skipEmpty ) {
		// Here trim and skipEmpty are ignored: lines join unchanged.
		return ConvertSequence.toString( "\n", lines );
	}

	public static String toString( final String delimiter, final Collection<?> values ) {
		return values.stream().map( String::valueOf ).collect( Collectors.joining( delimiter ) );
	}
}
