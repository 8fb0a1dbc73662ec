/*
 * Drives Main on the single demo store and compares list output built by lines(), which numbers
 * the titles from 1 in the given order. searchRules queries Store_Demo_Data directly.
 */
package de.mn77.xworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.xworkflow.data.store.demo.Store_Demo_Data;

import org.junit.jupiter.api.Test;

/** The store commands on the demo store. */
class StoreTest extends A_Test {

	/**
	 * Number, empty tag column, title.
	 */
	private static final String LINE = "  %d |     | %s\n";


	@Test
	void search() {
		// "search ART" ignores case and finds both Artikel items, and "2" prints the second hit's
		// text. "Search lesen prüfen" takes any word, so it finds all three items. "title lesen"
		// finds nothing and "search lesen" finds only Posteingang, whose four steps "go 1" then
		// confirms.
		final String out = this.main( "search ART\n2\nSearch lesen prüfen\ntitle lesen\nsearch lesen\ngo 1\n\n\n\n\nsearch nichts\nexit\n" );
		assertTrue( out.contains( "\u203a " + this.lines( "Neuer Artikel", "Artikel löschen" ) + "Workflow\u203a   Alles prüfen\n" ) );
		assertTrue( out.contains( "\u203a " + this.lines( "Posteingang", "Neuer Artikel", "Artikel löschen" ) + "Workflow\u203a Workflow\u203a " + this.lines( "Posteingang" ) ) );
		assertTrue( out.contains( "  [ ] Öffnen  [ ] Lesen  [ ] Beantworten  [ ] Archivieren\n----- FERTIG -----\n\nWorkflow\u203a Workflow\u203a Have" ) );
	}

	@Test
	void listsSortedAndCut() {
		assertEquals( this.lines( "Posteingang", "Neuer Artikel", "Artikel löschen" ), this.main( "", "list" ) );
		// Capital "List" reverses the order of "list".
		assertEquals( this.lines( "Artikel löschen", "Posteingang", "Neuer Artikel" ), this.main( "", "list", "size" ) );
		assertEquals( this.lines( "Neuer Artikel", "Posteingang", "Artikel löschen" ), this.main( "", "List", "size" ) );
		for( final String type : new String[]{ "changed", "created", "hits" } )
			assertEquals( 3, this.main( "", "list", type ).lines().count() );
		assertTrue( this.main( "", "list", "nonsense" ).contains( "Unknown type: nonsense" ) );
	}

	@Test
	void trashAndInfo() {
		final String out = this.main( "delete 1\nboard\ntrash\nrestore 1\ndelete\ninfo\nexit\n" );
		// The demo store keeps all three items: after "delete 1" the board still lists Artikel
		// löschen, and the trash is empty, so "restore 1" reports an unknown number. info then
		// counts 0 in the trash.
		assertTrue( out.contains( "Workflow\u203a Workflow\u203a   1 |     |  Artikel löschen" ) );
		assertTrue( out.contains( "Unknown number: 1\nWorkflow\u203a Wrong number of arguments: 0\nWorkflow\u203a Xemy-Workflow 0.7.0 (" ) );
		assertTrue( out.contains( ")\nStore 1: 3 items, 0 in the trash\n" ) );
	}

	@Test
	void searchRules() {
		final Store_Demo_Data data = new Store_Demo_Data( 1 );
		// The arguments are words, any-word and title-only. Both words occur in Neuer Artikel, but
		// "sammeln" is not in its title, so the title-only search finds nothing.
		assertEquals( "Neuer Artikel", data.search( new String[]{ "neuer", "sammeln" }, false, false ).get( 0 ).getTitle() );
		assertEquals( 0, data.search( new String[]{ "neuer", "sammeln" }, false, true ).size() );
		assertEquals( 2, data.search( new String[]{ "neuer", "lager" }, true, false ).size() );
		// With no words, the all-words search matches all three items, while the any-word search
		// matches none.
		assertEquals( 3, data.search( new String[0], false, false ).size() );
		assertEquals( 0, data.search( new String[0], true, false ).size() );
		// The store matches only lowercase words, so "Neuer" finds nothing.
		assertEquals( 0, data.search( new String[]{ "Neuer" }, false, false ).size() );
	}

	/**
	 * Builds the expected output, for example "  1 |     | Posteingang" on the first line.
	 */
	private String lines( final String... titles ) {
		final StringBuilder sb = new StringBuilder();
		for( int i = 0; i < titles.length; i++ ) sb.append( String.format( StoreTest.LINE, i + 1, titles[i] ) );
		return sb.toString();
	}
}
