// Stand-in for the outside class de.mn77.base.data.filter.CutString, written for this project.
package de.mn77.base.data.filter;

public class CutString {

	/** The text before the first of the chars, or all of s. */
	public static String before( final String s, final char[] chars, final boolean fromEnd ) {
		final int i = CutString.iFirst( s, chars );
		return i < 0 ? s : s.substring( 0, i );
	}

	/** The text up to and including the first of the chars, or all of s. */
	public static String till( final String s, final char[] chars, final boolean fromEnd ) {
		final int i = CutString.iFirst( s, chars );
		return i < 0 ? s : s.substring( 0, i + 1 );
	}

	private static int iFirst( final String s, final char[] chars ) {
		for( int i = 0; i < s.length(); i++ )
			if( new String( chars ).indexOf( s.charAt( i ) ) >= 0 ) return i;
		return -1;
	}
}
