/*
 * Each test starts with the four tables dropped and a default config that names only the live
 * MariaDB store, so the first Main run creates the tables. Tests mix Main runs with direct SQL
 * through db, which sets rows up and checks what the program stored.
 */
package de.mn77.xworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err_Runtime;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** The MariaDB store on the live test database that XWORKFLOW_TEST_MARIADB names (see .ci/run); it is emptied first. */
@EnabledIfEnvironmentVariable( named = "XWORKFLOW_TEST_MARIADB", matches = "mariadb .*" )
class MariaDBTest extends A_Test {

	/**
	 * Split on single spaces into "mariadb", host, port, database, user, and password at indexes 0
	 * to 5. The same words form the config line written in emptyDatabase.
	 */
	private final String[] login = System.getenv( "XWORKFLOW_TEST_MARIADB" ).split( " " );
	/**
	 * Computed when the test instance is built; the board lines expect items to be created on this
	 * same day.
	 */
	private final String   date  = new MDateTime().getDate().toStringDE();
	private MariaDB        db;


	@BeforeEach
	void emptyDatabase() throws Exception {
		this.db = new MariaDB( this.login[1], Integer.parseInt( this.login[2] ), this.login[3], this.login[4], this.login[5] );
		this.db.exec( "DROP TABLE IF EXISTS items, tags, tagmap, dbinfo" );
		this.config( "default", String.join( " ", this.login ) );
	}

	@Test
	void firstStartMakesTheTables() {
		assertEquals( "\n", this.main( "", "board" ) );
		assertEquals( "dbinfo items tagmap tags", String.join( " ", this.column( "SHOW TABLES" ) ) );
		assertFalse( this.db.queryEmpty( "SHOW INDEX FROM items WHERE Key_name='i_title'" ) );
		// items() opens the default config, so these items go straight into MariaDB.
		this.items( "Eins", null, "" );
		assertTrue( this.main( "", "board" ).startsWith( "  1 |     |  Eins         " + this.date ) );
		// Changing ident in dbinfo makes the program refuse the database.
		this.db.update( "UPDATE dbinfo SET ident='other'" );
		assertTrue( this.main( "", "board" ).contains( "The database '" + this.login[3] + "' belongs to another program!" ) );
	}

	@Test
	void addedItemsOnTheBoard() throws Exception {
		final Path file = Files.writeString( this.home.resolve( "Liste.txt" ), "Eins\n" );
		this.editor( "= Neu\n\nZwei\n" );
		final String out = this.main( "import " + file + "\nnew\nboard\nclone 2\ncombine 1 2\nboard\nboard todo\nexit\n" );
		assertTrue( out.contains( "\u203a   1 |      |  Neu           " + this.date + "\n\n  2 | todo |  Liste         " + this.date + "\n  3 | todo |  Liste  " ) );
		assertTrue( out.contains( "\n  4 | todo |  Neu + Liste   " + this.date + "\n\nWorkflow\u203a   1 | todo |  Liste         " + this.date ) );
		assertEquals( 3, this.column( "SELECT item_id FROM tagmap" ).size() );

		this.config( "default", String.join( " ", this.login ) + "\ndemo\n" );
		// With demo as a second store, the demo items follow and the numbering goes on at 5.
		// "board 2" shows store 2 alone.
		assertTrue( this.main( "", "board" ).contains( "  4 | todo |  Neu + Liste       " + this.date + "\n\n  5 |      |  Artikel löschen" ) );
		assertTrue( this.main( "", "board", "2" ).startsWith( "  1 |     |  Artikel löschen" ) );
	}

	@Test
	void showEditAndTrash() throws Exception {
		this.items( "A", null, "a", "B", null, "b" );
		assertTrue( this.main( "show 1:2\nlist hits\nexit\n" ).contains( "\u203a   b\nWorkflow\u203a   1 |     | B\n" ) );
		// Resetting changed to 0 lets the check below prove that the edit set it again.
		this.db.update( "UPDATE items SET changed=0" );
		this.editor( "= C\n\nc\n" );
		this.main( "", "edit", "1:1" );
		assertEquals( List.of( "C", "c" ), this.db.queryRow( "SELECT title,text FROM items WHERE id=1 AND changed>0" ) );

		this.editor( "" );
		// An empty edit moves C to the trash, and restore brings it back. The board then numbers B
		// as 1, ahead of C, so "delete 1" trashes B, which is row id 2.
		final String trash = this.main( "edit 1:1\ntrash\nrestore 1\nboard\ndelete 1\nexit\n" );
		assertTrue( trash.contains( "\u203a   1 |     | C\nWorkflow\u203a Workflow\u203a   1 |     |  B   " ) );
		assertTrue( this.db.query_boolean( "SELECT trash FROM items WHERE id=2" ) );
		this.editor( "D\n" );
		// rename given as arguments sets only the title, so the text stays "c".
		this.main( "", "rename", "1:1" );
		assertEquals( List.of( "D", "c" ), this.db.queryRow( "SELECT title,text FROM items WHERE id=1" ) );
	}

	@Test
	void searchListAndInfo() {
		this.items( "Alpha", "x", "eins zwei", "Beta", null, "zwei drei !", "Gamma", null, "vier" );
		// Fixes the sort keys: Alpha has created 1, changed 3 and hits 1; Beta has 2, 2, 2; Gamma
		// has 3, 1, 3. The text lengths are Alpha 9, Beta 11 and Gamma 4.
		this.db.update( "UPDATE items SET created=id, changed=4-id, hits=id" );
		// "search" needs every word and ignores case, so only Alpha matches. "Search" takes any
		// word, giving Alpha and Beta. "title" looks at titles alone, so "zwei" finds nothing.
		final String out = this.main( "search ZWEI eins\nSearch eins drei\ntitle alpha\ntitle zwei\nlist\nlist size\nList size\nlist changed\nList changed\nlist created\nlist hits\ndelete 1\ninfo\nexit\n" );
		final String w = "Workflow\u203a ";
		assertTrue( out.contains( w + "  1 | x   | Alpha\n" + w + "  1 | x   | Alpha\n  2 |     | Beta\n" + w + "  1 | x   | Alpha\n" + w + w + "  1 |     | Alpha\n  2 |     | Beta\n  3 |     | Gamma\n" ) );
		// "list size" puts Beta (11), then Alpha (9), then Gamma (4); "List size" gives the
		// reverse.
		assertTrue( out.contains( w + "  1 |     | Beta\n  2 |     | Alpha\n  3 |     | Gamma\n" + w + "  1 |     | Gamma\n  2 |     | Alpha\n  3 |     | Beta\n" ) );
		// "list changed" puts the highest value first: Alpha (3), Beta, Gamma. "List changed"
		// gives the reverse.
		assertTrue( out.contains( w + "  1 |     | Alpha\n  2 |     | Beta\n  3 |     | Gamma\n" + w + "  1 |     | Gamma\n  2 |     | Beta\n  3 |     | Alpha\n" ) );
		assertTrue( out.contains( w + "  1 |     | Gamma\n  2 |     | Beta\n  3 |     | Alpha\n" + w + "  1 |     | Gamma\n  2 |     | Beta\n  3 |     | Alpha\n" ) );
		// "delete 1" refers to the last list, ordered by hits, so it trashes Gamma.
		assertTrue( out.contains( "\nStore 1: 2 items, 1 in the trash\n" ) );
	}

	@Test
	void goIncludesAnotherItem() {
		// The include runs item 1:2 with flag X set, so "Zwei" appears and "Nie" does not.
		this.items( "Main", null, "Eins\n> 1:2 X\nDrei", "@Sub", null, "?X Zwei\n!X Nie" );
		assertTrue( this.main( "\n\n\n", "go", "1:1" ).endsWith( "  [ ] Eins  [ ] Zwei  [ ] Drei\n----- FERTIG -----\n\n" ) );
	}

	@SuppressWarnings( "unchecked" )
	@Test
	void tagSearchAndTrashFlags() {
		final I_Store_Items<?> items = this.items( "A", "a", "", "AB", "a,b", "", "B", "b", "" ).getDataStoreMap().get( 1 ).items();
		// false needs every tag. true takes any tag and skips the unknown "nix", which under false
		// gives nothing.
		assertEquals( List.of( "AB" ), this.titles( items.searchTags( new String[]{ "a", "b" }, false ) ) );
		assertEquals( List.of( "A", "AB", "B" ), this.titles( items.searchTags( new String[]{ "b", "nix", "a" }, true ) ) );
		assertEquals( List.of(), this.titles( items.searchTags( new String[]{ "a", "nix" }, false ) ) );
		// "board" shows items that carry both tags; "Board" shows items with either tag.
		assertEquals( "  1 | a,b |  AB           " + this.date + "\n\n", this.main( "", "board", "a", "b" ) );
		assertTrue( this.main( "", "Board", "a", "b" ).contains( "\n\n  3 | b   |  B            " + this.date ) );

		// ItemID(1, 2) is AB. Trashed items drop out of both searchTags and search, and search
		// with no words returns every other item.
		items.moveToTrash( new ItemID( 1, 2 ) );
		assertTrue( items.isInTrash( new ItemID( 1, 2 ) ) );
		assertEquals( List.of( "A" ), this.titles( items.searchTags( new String[]{ "a" }, true ) ) );
		assertEquals( List.of( "A", "B" ), this.titles( items.search( new String[0], false, false ) ) );
		// Restoring an ID that does not exist throws Err_Runtime.
		assertThrows( Err_Runtime.class, () -> items.unTrash( new ItemID( 1, 9 ) ) );
	}

	/**
	 * Returns the first field of each row as text.
	 */
	private List<String> column( final String sql ) {
		return this.db.queryTableString( sql ).stream().map( row -> row[0] ).toList();
	}

	private List<String> titles( final List<? extends de.mn77.tagterminal.data.container.I_ItemData> result ) {
		return result.stream().map( item -> item.getTitle() ).toList();
	}
}
