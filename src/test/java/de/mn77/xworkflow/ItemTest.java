/*
 * Each test sets the text that the test editor will write, runs Main with a script on standard
 * input, and checks the printed text. titleRules and editResults call ConvertEditToObj and
 * TaskTool directly. The edit format is a "= Title" line, a blank line, and then the body.
 */
package de.mn77.xworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.xworkflow.convert.ConvertEditToObj;
import de.mn77.xworkflow.data.DataStoreManager;
import de.mn77.xworkflow.data.TaskTool;
import de.mn77.xworkflow.data.container.WorkflowItem;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;

/** The item commands, through the command line with the editor of the tests. */
class ItemTest extends A_Test {

	@Test
	void newItem() throws Exception {
		this.editor( "= Einkauf\n\nMilch\n\nBrot\n" );
		assertTrue( this.main( "new\nboard\nview 2\nexit\n" ).contains( "  2 |     |  Einkauf  " ) );
		// Without a "= " line, the title becomes the current time in yyyy-MM-dd HH:mm:ss form,
		// which sorts as number 1 ahead of the demo titles.
		this.editor( "Milch\n" );
		assertTrue( this.main( "new\nboard\nexit\n" ).matches( "(?s).*  1 \\|     \\|  \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d .*" ) );
		// null deletes the input file, so the editor writes nothing and the new item is discarded.
		this.editor( null );
		assertTrue( this.main( "new\nboard\nexit\n" ).contains( "Blank page discarded.\nWorkflow\u203a   1 |     |  Artikel löschen   " ) );
		this.editor( "" );
		assertTrue( this.main( "", "new" ).contains( "Blank page discarded." ) );
	}

	@Test
	void editRenameClone() throws Exception {
		// With -d and no editor text, edit saves nothing, so no "Save:" line appears.
		assertFalse( this.main( "edit 2\nexit\n", "-d" ).contains( "Save:" ) );
		this.editor( "= Neuer Titel\n\nSchritt\n" );
		final String edited = this.main( "edit 2\nview 2\nexit\n", "-d" );
		// The -d line names the item by store and item number.
		assertTrue( edited.contains( "Save: ID=1:2  Title=Neuer Titel" ) );
		assertTrue( edited.contains( "\u203a = Neuer Titel\n\nSchritt\n" ) );
		// An edit that leaves only a newline still keeps the item on the board under its old
		// title.
		this.editor( "\n" );
		assertTrue( this.main( "edit 2\nboard\nexit\n" ).contains( "  2 |     |  Neuer Artikel" ) );

		// rename takes only the first line as the new title, ignores "more", and keeps the text.
		this.editor( "Umbenannt\nmore\n" );
		assertTrue( this.main( "rename 2\nview 2\nexit\n" ).contains( "\u203a = Umbenannt\n\nDaten sammeln\nIn DB anlegen\nPrüfen\n" ) );
		// clone adds the copy as number 4. The "4" that follows prints the copy's text, as the
		// next line checks.
		assertTrue( this.main( "clone 3\nboard\n4\nexit\n" ).contains( "  3 |     |  Posteingang       " + new MDateTime().getDate().toStringDE() + "\n  4 |     |  Posteingang  " ) );
		assertTrue( this.main( "clone 3\nboard\n4\nexit\n" ).contains( "Workflow\u203a   Öffnen\nLesen" ) );
	}

	@Test
	void combineAndDiff() {
		// After combine, the board numbers are 1 Artikel löschen, 2 the combined item, 3 Neuer
		// Artikel, and 4 Posteingang. So "diff 1 3" compares Artikel löschen with Neuer Artikel.
		final String out = this.main( "combine 1 3\nboard\nview 2\ndiff 1 3\nexit\n" );
		assertTrue( out.contains( "  2 |     |  Artikel löschen + Posteingang" ) );
		// The combined title joins both titles with " + ", and its body holds each source as its
		// own "= title" section.
		assertTrue( out.contains( "\u203a = Artikel löschen + Posteingang\n\n= Artikel löschen\n\nAlles prüfen\n" ) );
		assertTrue( out.contains( "\n= Posteingang\n\nÖffnen\n" ) );
		assertTrue( out.contains( "< = Artikel löschen\n" ) && out.contains( "> = Neuer Artikel\n" ) );
	}

	@Test
	void exportAndImport() throws Exception {
		final String dir = this.home.resolve( "export" ).toString();
		this.main( "", "export", dir );
		// export writes one file per title in the edit format, ending with an extra blank line.
		assertEquals( "= Neuer Artikel\n\nDaten sammeln\nIn DB anlegen\nPrüfen\n\n", Files.readString( this.home.resolve( "export/Neuer Artikel.txt" ) ) );
		Files.writeString( this.home.resolve( "export/Notiz.txt" ), "ohne Titel\n" );
		final String out = this.main( "import " + dir + "/Posteingang.txt " + dir + "/Notiz.txt\nboard\nexit\n" );
		assertTrue( out.contains( "\n\n  4 | todo |  Notiz             " ) && out.contains( "  5 | todo |  Posteingang       " ) );
	}

	@Test
	void wrongNumberOrArguments() {
		// Each failing command reports an error and the loop goes on. rename, "diff 1", import and
		// clone are the four argument-count errors, and nothing is created, so the board has no
		// number 4.
		final String out = this.main( "edit 9\nrename\ndiff 1\ncombine 1 7\nimport\nimport /no/file\nclone\nboard\nexit\n" );
		assertTrue( out.contains( "Unknown number: 9\n" ) && out.contains( "Unknown number: 7\n" ) );
		assertEquals( 4, out.split( "Wrong number of arguments", -1 ).length - 1 );
		assertTrue( out.contains( "Can't read file: /no/file" ) );
		assertFalse( out.contains( "  4 |" ) );
	}

	@Test
	void titleRules() {
		final MDateTime now = new MDateTime();
		// The "= " line may follow blank lines, and spaces around the title are trimmed. Blank
		// lines around the body are trimmed too.
		assertEquals( "T", ConvertEditToObj.convert( null, "\n\n=   T  \n\n\nA\n\nB\n\n", "alt", now, now, 0, false ).getTitle() );
		assertEquals( "A\n\nB", ConvertEditToObj.convert( null, "\n\n=   T  \n\n\nA\n\nB\n\n", "alt", now, now, 0, false ).text );
		// An empty title falls back to the title passed in, "alt".
		assertEquals( "alt", ConvertEditToObj.convert( null, "= \nA", "alt", now, now, 0, false ).getTitle() );
		// A "= " line after body text is kept as body, and the old title stays.
		final WorkflowItem noTitle = ConvertEditToObj.convert( null, "A\n= B", "alt", now, now, 0, false );
		assertEquals( "alt", noTitle.getTitle() );
		assertEquals( "A\n= B", noTitle.text );
	}

	@Test
	void editResults() throws Exception {
		final TaskTool tool = new TaskTool( new DataStoreManager( "default" ) );
		final WorkflowItem item = new WorkflowItem( null, "T", "A", new MDateTime(), new MDateTime(), 0, false, null );
		this.editor( null );
		// A file left unchanged gives SAME. Writing the file gives CHANGED, here even with the
		// same title and text.
		assertEquals( EDIT_RESULT.SAME, tool.edit( item, false ).get1() );
		this.editor( "= T\n\nA\n" );
		assertEquals( EDIT_RESULT.CHANGED, tool.edit( item, false ).get1() );
		this.editor( " \n\t\n" );
		// Whitespace-only text gives DELETED when the second argument is true.
		assertEquals( EDIT_RESULT.DELETED, tool.edit( item, true ).get1() );
	}
}
