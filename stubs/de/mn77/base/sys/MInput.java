// Stand-in for the outside class de.mn77.base.sys.MInput, written for this project.
package de.mn77.base.sys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class MInput {

	private static InputStream    source = null;
	private static BufferedReader reader = null;


	/** One line of standard input, or null at its end. */
	public static synchronized String readString() {
		if( MInput.source != System.in ) {
			MInput.source = System.in;
			MInput.reader = new BufferedReader( new InputStreamReader( System.in, StandardCharsets.UTF_8 ) );
		}
		try {
			return MInput.reader.readLine();
		}
		catch( final IOException e ) {
			throw new UncheckedIOException( e );
		}
	}
}
