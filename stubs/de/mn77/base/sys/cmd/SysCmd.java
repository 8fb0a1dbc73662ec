// Stand-in for the outside class de.mn77.base.sys.cmd.SysCmd, written for this project.
package de.mn77.base.sys.cmd;

import de.mn77.base.sys.MOut;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class SysCmd {

	/** Runs the parts, joined by spaces, with "sh -c". A non-zero exit status is no error. */
	public static void exec( final boolean wait, final boolean output, final String... parts ) throws IOException, InterruptedException {
		final ProcessBuilder pb = new ProcessBuilder( "sh", "-c", String.join( " ", parts ) ).redirectErrorStream( true );
		if( !output ) pb.redirectOutput( ProcessBuilder.Redirect.DISCARD );
		final Process process = pb.start();
		if( output )
			try( BufferedReader reader = new BufferedReader( new InputStreamReader( process.getInputStream(), StandardCharsets.UTF_8 ) ) ) {
				for( String line = reader.readLine(); line != null; line = reader.readLine() ) MOut.print( line );
			}
		if( wait ) process.waitFor();
	}
}
