// Stand-in for the outside class de.mn77.tagterminal.util.U_TaskTool, written for this project.
package de.mn77.tagterminal.util;

import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class U_TaskTool {

	public static String combineTitles( final List<I_ItemData> items ) {
		return items.stream().map( I_ItemData::getTitle ).collect( Collectors.joining( " + " ) );
	}

	/** The sorted union of the items' tags. */
	public static String[] combineTags( final List<I_ItemData> items ) {
		final TreeSet<String> tags = new TreeSet<>();
		for( final I_ItemData item : items ) tags.addAll( Arrays.asList( item.getTags() ) );
		return tags.toArray( new String[0] );
	}

	public static String combineContent( final List<String> content ) {
		return String.join( "\n", content );
	}

	/** Writes the text into a .txt file named after the item's title. */
	public static void exportToTxtFile( final MDir dir, final I_ItemData item, final String text ) {
		final File file = new File( dir.getFile(), item.getTitle().replaceAll( "[/\\\\:*?\"<>|\\x00-\\x1f]", "_" ) + ".txt" );
		try {
			dir.getFile().mkdirs();
			U_TextFile.set( file, text );
		}
		catch( final Err_FileSys e ) {
			throw new UserException( e );
		}
	}

	/** The title through the editor, its first line: unchanged or blank is SAME, else the item with the new title and CHANGED. */
	public static Group2<EDIT_RESULT, I_ItemData> rename( final ItemMetaData item, final boolean gui, final String prefix, final I_DataStoreManager dsm ) {
		try {
			final File tmpFile = File.createTempFile( prefix, ".txt" );
			U_TextFile.set( tmpFile, item.getTitle() + "\n" );
			Lib_External.editFile( dsm, tmpFile.getAbsolutePath(), gui );
			final String title = U_TextFile.read( tmpFile ).strip().lines().findFirst().orElse( "" ).strip();
			tmpFile.delete();
			if( title.isEmpty() || title.equals( item.getTitle() ) ) return new Group2<>( EDIT_RESULT.SAME, item );
			item.setTitle( title );
			return new Group2<>( EDIT_RESULT.CHANGED, item );
		}
		catch( final Err_FileSys | IOException e ) {
			throw new CrashException( e );
		}
	}
}
