// Stand-in for the outside class de.mn77.base.data.filter.FilterString, written for this project.
package de.mn77.base.data.filter;

public class FilterString {

	public static String matchingLeft( final String allowed, final String s ) {
		int i = 0;
		while( i < s.length() && allowed.indexOf( s.charAt( i ) ) >= 0 ) i++;
		return s.substring( 0, i );
	}

	public static String removeNull( final String s ) {
		return s.replace( "\0", "" );
	}
}
