package de.mn77.xworkflow;

import static java.nio.charset.StandardCharsets.UTF_8;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.xworkflow.control.TaskControl2;
import de.mn77.xworkflow.data.DataStoreManager;
import de.mn77.xworkflow.data.container.WorkflowItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Runs the program as a user would, in a temporary ${HOME}, and returns what it printed. */
abstract class A_Test {

	@TempDir
	Path home;


	@BeforeEach
	void setHome() throws IOException {
		System.setProperty( "user.home", this.home.toString() );
		this.editor( null );
	}

	/** Main with these arguments and this standard input: stdout and stderr together. */
	String main( final String input, final String... args ) {
		return this.capture( input, () -> Main.main( args ) );
	}

	String capture( final String input, final Runnable run ) {
		final PrintStream out = System.out, err = System.err;
		final InputStream in = System.in;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		final PrintStream both = new PrintStream( buffer, true, UTF_8 );
		System.setOut( both );
		System.setErr( both );
		System.setIn( new ByteArrayInputStream( input.getBytes( UTF_8 ) ) );
		try {
			run.run();
		}
		finally {
			System.setOut( out );
			System.setErr( err );
			System.setIn( in );
		}
		return buffer.toString( UTF_8 );
	}

	/** The stores of the default config, with these items added to the first: title, tags (comma-separated, or null), text. */
	DataStoreManager items( final String... items ) {
		final DataStoreManager dsm = new DataStoreManager( "default" );
		for( int i = 0; i < items.length; i += 3 )
			dsm.getDataStoreMap().get( 1 ).items().add( new WorkflowItem( null, items[i], items[i + 2], new MDateTime(), new MDateTime(), 0, false, items[i + 1] == null ? null : items[i + 1].split( "," ) ) );
		return dsm;
	}

	/** One command line through TaskControl, as Main_Cmd joins it. */
	String cmd( final DataStoreManager dsm, final String input, final String... words ) {
		return this.capture( input, () -> new TaskControl( new TaskControl2() ).exec( dsm, words ) );
	}

	/** Writes the config NAME. */
	void config( final String name, final String text ) throws IOException {
		final Path file = this.home.resolve( ".config/workflow/xworkflow_" + name + ".conf" );
		Files.createDirectories( file.getParent() );
		Files.writeString( file, text );
	}

	/** The text that the editor of the tests (pom.xml) writes into the file; null leaves the file as it is. */
	void editor( final String text ) throws IOException {
		final Path input = Path.of( System.getenv( "EDITOR_INPUT" ) );
		Files.deleteIfExists( input );
		if( text != null ) Files.writeString( input, text );
	}
}
