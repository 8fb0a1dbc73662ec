/*
 * Runs a checklist stored in an item's text: exec loads the item's lines and handles them in
 * order, using the optional second argument as a string of option letters. A line starting with
 * "$" stops the run with "ABBRUCH", and "~" replaces the option letters. A ">" line inserts
 * another item's lines right after the current one, framed by "~" lines that first extend and
 * later restore the letters. Other lines go to line(), which filters "!" and "?" prefixes, skips
 * "#" comments, prints "=" headlines, or asks the user to confirm a step.
 */
package de.mn77.xworkflow.control;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.sys.MInput;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.task.A_Task_Item;
import de.mn77.tagterminal.util.Lib_TTOut;
import de.mn77.xworkflow.data.container.WorkflowItem;

public class Task_Go extends A_Task_Item {

	static private final String LS_ABORT       = "$";
	static private final String LS_ARGS        = "~";
	static private final String LS_LOAD        = ">";
	static private final char   A_NOT          = '!';
	static private final char   A_IF           = '?';
	static private final char   A_COMMENT      = '#';
	static private final char   A_HEADLINE     = '=';


	public Task_Go ( final I_DataStoreManager dsm, final IdMap map, final String[] input ) {
		super( dsm, map, input, 1, 2, false );
	}


	@Override
	protected IdMap exec ( final I_DataStoreManager dsm, final IdMap map, final String[] args ) {
		final I_List<String> lines = this.load( dsm, map, args[0] );
		String itemArgs = args.length > 1 ? args[1] : "";

		for( int li = 0; li < lines.size(); li++ ) {
			String line = lines.get( li ).trim();

			// line() may return the remainder after a passing condition prefix, which this loop
			// then examines again. A null result ends the line, and a "$" result from an answered
			// step ends the whole run.
			while( line != null && line.length() > 0 ) {

				if( line.startsWith( Task_Go.LS_ABORT ) ) {
					this.iDelimiterLine( "ABBRUCH" );
					Lib_TTOut.print();
					return new IdMap( map, args[0] );
				}

				if( line.startsWith( Task_Go.LS_ARGS ) ) {
					// The new letters apply to all following lines, including those of enclosing
					// items, until a later "~" line.
					itemArgs = line.substring( 1 ).trim();
					line = null;
					continue;
				}

				if( line.startsWith( Task_Go.LS_LOAD ) ) {
					final String loadLine = line.substring( 1 ).trim();
					// The ID is the text before the first space or tab, and the rest gives extra
					// letters for the sub-item.
					final String subID = CutString.before( loadLine, new char[]{ ' ', '\t' }, false ).trim(); // ID
					final String subArg = loadLine.substring( subID.length() ).trim(); // ARGS

					final I_List<String> subLines = this.load( dsm, map, subID );
					// The first inserted line adds the sub-call letters to the current ones, e.g.
					// current "ab" and "> 12 c" give "~abc". The appended last line restores "~ab"
					// once the sub-item's lines are done.
					subLines.add( 0, Task_Go.LS_ARGS + itemArgs + subArg );
					subLines.add( Task_Go.LS_ARGS + itemArgs );

					// Break ignorieren und statt dessen alle Sublines beim Index einfuegen, und bei null weiter.
					lines.addAll( li + 1, subLines );
					line = null;
					continue;
				}

				line = this.line( line, itemArgs );
			}
		}

		this.iDelimiterLine( "FERTIG" );
		Lib_TTOut.print();

		return new IdMap( map, args[0] );
	}


	private void iDelimiterLine ( final String s ) {
		Lib_TTOut.print();
		Lib_TTOut.print( "----- " + s.toUpperCase() + " -----" );
	}


	private String line ( String line, final String itemArgs ) {

		switch( line.charAt( 0 ) ) {
			case Task_Go.A_NOT: {
				// When there are no option letters, both "!" and "?" lines are skipped entirely.
				if( itemArgs == null || itemArgs.length() == 0 ) return null;
				final String prefixRaw = CutString.till( line, new char[]{ ' ', '\t' }, false );
				final String lineRem = line.substring( prefixRaw.length() );
				// These are the letters after the sign, e.g. "!ab" gives "ab". The match is
				// case-insensitive because both sides are upper-cased.
				final String notValues = prefixRaw.trim().substring( 1 );
				final boolean ok = this.lineNot( notValues.toUpperCase(), itemArgs.toUpperCase() );
				return ok ? lineRem : null;
			}
			case Task_Go.A_IF: {
				if( itemArgs == null || itemArgs.length() == 0 ) return null;
				final String prefixRaw = CutString.till( line, new char[]{ ' ', '\t' }, false );
				final String lineRem = line.substring( prefixRaw.length() );
				final String ifValues = prefixRaw.trim().substring( 1 );
				final boolean ok = this.lineIf( ifValues.toUpperCase(), itemArgs.toUpperCase() );
				return ok ? lineRem : null;
			}
			case Task_Go.A_COMMENT:
				return null;
			case Task_Go.A_HEADLINE:
				Lib_TTOut.print();
				line += " " + FilterString.matchingLeft( "=", line );
				Lib_TTOut.print( line );
				return null;
			default:
				Lib_TTOut.echoIndent();
				MOut.echo( "[ ] " );
				MOut.echo( line );
				final String response = MInput.readString();
				// An empty or null answer counts as done and moves on. Any text returns "$", which
				// exec treats as an abort.
				return response == null || response.trim().length() <= 0 ? null : Task_Go.LS_ABORT;
		}
	}


	/**
	 * Returns true if any option letter is among the condition letters, e.g. condition "AB" with
	 * options "BC" passes.
	 */
	private boolean lineIf ( final String ifChars, final String argChars ) {
		for( final char arg : argChars.toCharArray() )
			if( ifChars.indexOf( arg ) >= 0 ) return true;
		return false;
	}


	/**
	 * Returns true only if no option letter is among the letters, e.g. "AB" with options "C"
	 * passes but with options "BC" fails.
	 */
	private boolean lineNot ( final String notChars, final String argChars ) {
		for( final char arg : argChars.toCharArray() )
			if( notChars.indexOf( arg ) >= 0 ) return false;
		return true;
	}


	private I_List<String> load ( final I_DataStoreManager dsm, final IdMap map, final String arg ) {
		final ItemAccess source = new ItemAccess( dsm, map, arg, false );
		final WorkflowItem item = (WorkflowItem)source.getStore().items().getItem( source.getID(), true );

		// Headline
		final String title = item.getTitle();
		// Titles starting with "@" print no header, the same rule that hides them on the board.
		if( !title.startsWith( "@" ) ) {
			final StringBuilder sb = new StringBuilder();
			sb.append( ConvertArray.toString( ",", item.getTags() ) );
			sb.append( " / " );
			sb.append( title );
			this.iDelimiterLine( sb.toString() );
		}

		return ConvertString.toLines( item.text );
	}
}
