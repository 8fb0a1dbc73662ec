/*
 * Checks the board command in two ways: by running Main once and as an interactive script, and by
 * running a single command on stores with added items.
 */
package de.mn77.xworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.xworkflow.data.DataStoreManager;

import org.junit.jupiter.api.Test;

class BoardTest extends A_Test {

	@Test
	void boardCommands() {
		final String board = this.main( "", "board" );
		assertTrue( board.matches( "(?s)  1 \\|     \\|  Artikel löschen   \\d\\d\\.\\d\\d\\.\\d{4}\n  2 .*Neuer Artikel.*\n  3 .*Posteingang.*" ) );
		final String all = this.main( "\nb\nB\nBoard\nboard 1\nboard 7\nboard todo\ncontext todo\nboard\ncontext\nboard\nexit\n" );
		assertEquals( 7, all.split( "Posteingang", -1 ).length - 1 ); // start, empty line, b, B, Board, board 1, board after clearing the context
		assertTrue( all.contains( "Unknown store: 7" ) );
	}

	@Test
	void groupsByTagsAndNumbersInThatOrder() {
		// The arguments are title, tags, text triples. The expected output prints no line for
		// number 4 or for "@hidden", and shows Beta's tags "b,a" as "a,b".
		final DataStoreManager dsm = this.items( "Zeta", "x", "", "Beta", "b,a", "", "@hidden", "a,b", "", "Alpha", "a,b", "" );
		final String date = new MDateTime().getDate().toStringDE();
		// Groups are split by a blank line: first the untagged demo items, then a,b, then x, with
		// titles sorted inside each group.
		assertEquals( String.join( "\n",
			"  1 |     |  Artikel löschen   " + date,
			"  2 |     |  Neuer Artikel     " + date,
			"  3 |     |  Posteingang       " + date,
			"",
			"  5 | a,b |  Alpha             " + date,
			"  6 | a,b |  Beta              " + date,
			"",
			"  7 | x   |  Zeta              " + date, "", "" ), this.cmd( dsm, "", "board" ) );
	}
}
