/*
 * Checks the start switches, the properties, the interactive loop that Main runs without
 * arguments, and the single-command mode that reuses the numbers of the last board.
 */
package de.mn77.xworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends A_Test {

	@Test
	void switchesAndProperties() throws Exception {
		assertTrue( this.main( "", "-version" ).startsWith( "Xemy-Workflow 0.7.0 " ) );
		assertTrue( this.main( "", "-help" ).contains( "import FILE..." ) );
		assertTrue( this.main( "", "-nonsense" ).contains( "Unknown switch: -nonsense" ) );
		assertTrue( this.main( "", "--nonsense=1", "board" ).contains( "Unknown property: --nonsense" ) );

		// Two demo stores give six board lines. The default config does not exist, so it falls
		// back to one demo store, and number 4 is missing.
		this.config( "two", "# two demo stores\ndemo\ndemo\n" );
		assertTrue( this.main( "", "--config=two", "board" ).contains( "  6 |" ) );
		assertFalse( this.main( "", "board" ).contains( "  4 |" ) );
	}

	@Test
	void cliRunsBoardThenCommandsUntilExit() {
		// Main prints the header and the board, then runs commands until exit. The "show 1" after
		// exit never runs, so "Öffnen" is absent.
		final String out = this.main( "show 2\nexit\nshow 1\n" );
		assertTrue( out.startsWith( "Xemy-Workflow  0.7.0  /  " ) );
		assertTrue( out.contains( "  2 |     |  Neuer Artikel     " ) );
		assertTrue( out.contains( "Workflow\u203a   Daten sammeln\nIn DB anlegen\nPrüfen\nWorkflow\u203a Have a wonderful day!\n" ) );
		assertFalse( out.contains( "Öffnen" ) );

		// Main_CLI with empty input prints the prompt, and the end of input ends the session with
		// the farewell.
		assertTrue( this.capture( "", () -> Main_CLI.main( new String[0] ) ).endsWith( "Workflow\u203a \nHave a wonderful day!\n" ) );
	}

	@Test
	void oneCommandNamesItemsOfTheLastBoard() {
		assertTrue( this.capture( "", () -> Main_Cmd.main( new String[]{ "board" } ) ).contains( "  3 |     |  Posteingang" ) );
		// A bare number shows the text of that entry on the last board. That board had three
		// entries, so "show 4" fails.
		assertEquals( "  Öffnen\nLesen\nBeantworten\nArchivieren\n", this.main( "", "3" ) );
		assertTrue( this.main( "", "show", "4" ).contains( "Unknown number: 4" ) );
		assertTrue( this.main( "", "nonsense" ).contains( "Unknown command: nonsense" ) );
	}
}
