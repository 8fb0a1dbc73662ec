/*
 * Lists workflow items as a table: exec gathers matches from every data store, or only from the
 * store named by a leading digit 1-9, and sorts each store's rows. It records their numbering in a
 * new IdMap and passes the items to showResult. showResult sizes the columns to the longest title
 * and tag text, skips items whose title starts with "@", and inserts a blank line whenever the tag
 * group changes. The returned IdMap lets later commands refer to items by the printed numbers.
 */
package de.mn77.xworkflow.control;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.type.TypeTable4;
import de.mn77.base.data.util.U_String;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.Lib_Comply;
import de.mn77.xworkflow.data.container.WorkflowItem;

import java.util.Arrays;
import java.util.Map;

public class Task_Board extends A_Task {

	final static private int MAX = 14;

	/**
	 * Handed to searchTags as its second argument; it is true only for the "B"/"Board" form.
	 */
	private final boolean all;


	public Task_Board ( final I_DataStoreManager dsm, final IdMap map, final String[] input, final boolean all ) {
		super( dsm, map, input, 0, null );
		this.all = all;
	}


	public void showResult ( final IdMap map, final Iterable<Object> list ) {
		final StringBuilder sb = new StringBuilder();

		final Map<String, Integer> numbers = map.computeMap();

		// Minimum widths are 10 and 3. The tag width includes the commas between tags, e.g. tags
		// "a" and "bcd" count 1 + 1 + 3 = 5. Items with "@" titles are measured too, even though
		// they are not printed.
		int titleLen = 10;
		int tagsLen = 3;
		for( final Object item : list ) {
			int val = ((WorkflowItem)item).getTitle().length();
			if( val > titleLen ) titleLen = val;
			final String[] tags = ((WorkflowItem)item).getTags();
			val = tags.length - 1;
			for( final String tag : tags )
				val += tag.length();
			if( val > tagsLen ) tagsLen = val;
		}

		String oldTags = null;
		for( final Object o : list ) {
			final WorkflowItem item = (WorkflowItem)o;
			if( !item.getTitle().trim().startsWith( "@" ) ) {
				final String tags = ConvertArray.toString( ",", item.getTags() );
				// The first printed row never gets a blank line, because oldTags is still null at
				// that point.
				final boolean emptyLine = oldTags != null && !tags.equals( oldTags );
				oldTags = tags;
				this.iCell( sb, numbers.get( item.getID().getAbsolute() ), item.getChanged(), item.getTitle(), titleLen, tags, tagsLen, emptyLine );
			}
		}
		MOut.print( sb.toString() );
	}


	@Override
	protected IdMap exec ( final I_DataStoreManager dsm, final IdMap map, final String[] args ) {
		Integer storeID = null;
		String[] search = args;

		// Only a single digit 1-9 counts as a store ID, so "0" or "10" stay search terms. The
		// digit is removed before the remaining terms are lower-cased.
		if( search.length >= 1 && search[0].matches( "[1-9]" ) ) {
			storeID = Lib_Comply.checkStoreID( dsm, search[0] );
			search = U_StringArray.cutFrom( search, 1 );
		}
		// Without a store ID, search is the caller's args array, so this lower-cases it in place.
		for( int i = 0; i < search.length; i++ )
			search[i] = search[i].toLowerCase();

		final IdMap newMap = new IdMap();
		final SimpleList<Object> itemList = new SimpleList<>();

		for( final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet() ) {
			// When there are search terms, stores that cannot handle tags are skipped. With no
			// terms, every store lists all of its items.
			if( search.length == 0 || store.getValue().canTags() ) {
				if( storeID == null || store.getKey() == storeID ) {
					final SearchResult resultList = search.length == 0 ? store.getValue().items().searchAll( false ) : store.getValue().items().searchTags( search, this.all );

					final TypeTable4<SearchResultItem, WorkflowItem, String, String> items = new TypeTable4<>( SearchResultItem.class, WorkflowItem.class, String.class, String.class );

					for( final SearchResultItem r : resultList ) {
						final ItemID id = r.getID();
						final WorkflowItem item = (WorkflowItem)store.getValue().items().getItem( id, false );
						final String[] tags = item.getTags();
						Arrays.sort( tags );
						final String joinedTags = ConvertArray.toString( ",", tags );
						items.addRow( r, item, joinedTags, item.getTitle() );
					}
					// The row order set here decides both the printed order and, through equal
					// neighbouring tag strings, the blank-line groups in showResult.
					items.sort( 3, 4 );
					// Column 0 holds the search results that feed the numbering, and column 1
					// holds the items that get printed. Both come from the same sorted rows, so
					// the numbers match the lines.
					newMap.put( store.getKey(), items.getColumn0(), resultList.hasTags() );
					itemList.addAll( items.getColumn1() );
				}
			}
		}

		this.showResult( newMap, itemList );
		return newMap;
	}


	private void iCell ( final StringBuilder sb, final Integer nr, final I_DateTime date, final String name, final int nameLen, final String tags, final int tagsLen, final boolean emptyLine ) {
		if( emptyLine ) sb.append( '\n' );
		sb.append( "  " );
		sb.append( nr );
		sb.append( " | " );
		sb.append( tags );
		// Padding is never negative because the widths are maxima over the same strings, e.g.
		// tagsLen 5 and tags "a" gives 4 spaces.
		String fill = U_String.sequence( ' ', tagsLen - tags.length() );
		sb.append( fill );
		sb.append( " |  " );
		sb.append( name );
		fill = U_String.sequence( ' ', nameLen - name.length() );
		sb.append( fill );

		final String daystring = date.getDate().toStringDE();

		sb.append( "   " );
		sb.append( daystring );
		sb.append( "\n" );
	}
}
