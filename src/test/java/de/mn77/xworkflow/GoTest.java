/*
 * Tests go, which prints an item's steps and reads one answer line per step from standard input.
 * The run ends with FERTIG once every step is answered with an empty line, and with ABBRUCH
 * otherwise.
 */
package de.mn77.xworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.xworkflow.data.DataStoreManager;

import org.junit.jupiter.api.Test;

class GoTest extends A_Test {

	@Test
	void stepsAreConfirmedOrAborted() {
		assertEquals( "\n-----  / NEUER ARTIKEL -----\n  [ ] Daten sammeln  [ ] In DB anlegen  [ ] Prüfen\n----- FERTIG -----\n\n", this.main( "\n\n\n", "go", "1:2" ) );
		// The second answer, "no", aborts: the step it answers is still printed, but "Prüfen" is
		// not.
		assertTrue( this.main( "\nno\n", "go", "1:2" ).endsWith( "  [ ] Daten sammeln  [ ] In DB anlegen\n----- ABBRUCH -----\n\n" ) );
		assertEquals( "Unknown number: 9\n", this.main( "\n", "go", "9" ) );
	}

	@Test
	void lineRules() {
		final DataStoreManager dsm = this.items( "Rules", "t", String.join( "\n",
			"# comment", "== Setup", "?A if A", "!A not A", "?b if B", "!A ?B neither", "?A !B chained",
			"> 1:1 B", "?B restored?", "~C", "?C after tilde", "$", "never" ) );
		// 1:4 is the added item, and the argument "a" sets flag A. The expected text drops the
		// comment, "not A", "if B", "neither", "restored?" and "never", and splices in item 1:1 at
		// the ">" line. It ends with ABBRUCH even though ten empty answers are given.
		final String out = this.cmd( dsm, "\n".repeat( 10 ), "go", "1:4", "a" );
		assertEquals( String.join( "\n", "", "----- T / RULES -----", "", "== Setup ==",
			"  [ ] if A  [ ] chained", "-----  / POSTEINGANG -----",
			"  [ ] Öffnen  [ ] Lesen  [ ] Beantworten  [ ] Archivieren  [ ] after tilde", "----- ABBRUCH -----", "", "" ), out );
		// Without "a", the line after "~C" is still printed.
		assertTrue( this.cmd( dsm, "\n".repeat( 10 ), "go", "1:4" ).contains( "[ ] Öffnen  [ ] Lesen  [ ] Beantworten  [ ] Archivieren  [ ] after tilde\n" ) );
	}
}
