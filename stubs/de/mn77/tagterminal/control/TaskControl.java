// Stand-in for the outside class de.mn77.tagterminal.control.TaskControl, written for this project.
package de.mn77.tagterminal.control;

import de.mn77.base.data.group.Group2;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.MDir;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.task.A_Task;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Runs one command line. It keeps the numbers of the last listing, also in a cache file, and the context tags.
 * A command with an upper case first letter runs in its other mode: GUI, OR, ascending.
 */
@SuppressWarnings( { "unchecked", "rawtypes" } )
public class TaskControl {

	private final I_TaskControl control;
	private IdMap               map         = null;
	private String[]            contextTags = new String[0];


	public TaskControl( final I_TaskControl control ) {
		this.control = control;
	}

	public void exec( final I_DataStoreManager dsm, final String[] words ) {
		final File cache = new File( System.getProperty( "user.home" ), ".cache/" + dsm.tool().getFilePrefix() + "numbers" );
		if( this.map == null ) this.map = this.iLoad( cache );

		final IdMap result = words.length == 0 ? this.control.runEmpty( dsm, this.map ) : this.iExec( dsm, words );
		if( result == null ) return;
		this.map = result;
		try {
			cache.getParentFile().mkdirs();
			Files.write( cache.toPath(), result.getIDs().stream().map( ItemID::getAbsolute ).toList() );
		}
		catch( final IOException e ) {
			MOut.dev( "Cache not written: " + e.getMessage() );
		}
	}

	private IdMap iExec( final I_DataStoreManager dsm, final String[] words ) {
		String task = words[0];
		String[] args = Arrays.copyOfRange( words, 1, words.length );
		if( task.matches( "[0-9]+(:[0-9]+)?" ) ) {
			task = this.control.defaultTask().name().toLowerCase();
			args = words;
		}
		final boolean upper = Character.isUpperCase( task.charAt( 0 ) );
		final I_TaskTool tool = dsm.tool();

		switch( task ) {
			case "show":
				tool.show( this.iItem( this.iAccess( dsm, args, true ), true ), null );
				return null;
			case "view":
				MOut.print( tool.convertForEdit( this.iItem( this.iAccess( dsm, args, true ), false ) ) );
				return null;
			case "new":
			case "New":
				A_Task.checkCount( args, 0, 0 );
				this.iFirstStore( dsm ).items().add( tool.newItem( upper ) );
				return null;
			case "edit":
			case "Edit": {
				final ItemAccess access = this.iAccess( dsm, args, false );
				final Group2<EDIT_RESULT, I_ItemData> result = tool.edit( this.iItem( access, false ), upper );
				if( result.get1() == EDIT_RESULT.CHANGED ) access.getStore().items().update( result.get2() );
				if( result.get1() == EDIT_RESULT.DELETED ) access.getStore().items().moveToTrash( access.getID() );
				return null;
			}
			case "rename":
			case "Rename": {
				final ItemAccess access = this.iAccess( dsm, args, false );
				final Group2<EDIT_RESULT, I_ItemData> result = tool.rename( this.iItem( access, false ), upper );
				if( result.get1() == EDIT_RESULT.CHANGED ) access.getStore().items().update( result.get2() );
				return null;
			}
			case "clone": {
				final ItemAccess access = this.iAccess( dsm, args, false );
				access.getStore().items().add( tool.clone( this.iItem( access, false ) ) );
				return null;
			}
			case "combine": {
				A_Task.checkCount( args, 2, null );
				final List<I_ItemData> items = new ArrayList<>();
				for( final String arg : args ) items.add( this.iItem( new ItemAccess( dsm, this.map, arg, false ), false ) );
				new ItemAccess( dsm, this.map, args[0], false ).getStore().items().add( tool.combine( items ) );
				return null;
			}
			case "diff":
			case "Diff":
				A_Task.checkCount( args, 2, 2 );
				tool.diff( this.iItem( new ItemAccess( dsm, this.map, args[0], false ), false ), this.iItem( new ItemAccess( dsm, this.map, args[1], false ), false ), upper );
				return null;
			case "export":
				A_Task.checkCount( args, 1, 1 );
				for( final I_Store store : dsm.getDataStoreMap().values() )
					for( final Object item : store.items().getAllItems() ) tool.export( new MDir( args[0] ), (I_ItemData)item );
				return null;
			case "import":
				A_Task.checkCount( args, 1, null );
				for( final String file : args ) this.iFirstStore( dsm ).items().add( tool.importItem( new File( file ) ) );
				return null;
			case "search":
			case "Search":
			case "title": {
				A_Task.checkCount( args, 1, null );
				final String[] terms = Arrays.stream( args ).map( String::toLowerCase ).toArray( String[]::new );
				final boolean onlyTitle = task.equals( "title" );
				return this.iListing( dsm, store -> store.items().search( terms, upper, onlyTitle ) );
			}
			case "list":
			case "List": {
				A_Task.checkCount( args, 0, 1 );
				if( args.length == 0 ) return this.iListing( dsm, store -> store.items().getAllMetaData() );
				final String name = args[0];
				final ITEM_META_TYPE type = Arrays.stream( ITEM_META_TYPE.values() ).filter( t -> t.name().equalsIgnoreCase( name ) ).findFirst()
					.orElseThrow( () -> new UserException( "Unknown type: " + name ) );
				return this.iListing( dsm, store -> store.items().requestMetaData( type, upper, 10 ) );
			}
			case "delete": {
				final ItemAccess access = this.iAccess( dsm, args, false );
				access.getStore().items().moveToTrash( access.getID() );
				return null;
			}
			case "trash":
				A_Task.checkCount( args, 0, 0 );
				return this.iListing( dsm, store -> store.items().trash() );
			case "restore": {
				final ItemAccess access = this.iAccess( dsm, args, true );
				access.getStore().items().unTrash( access.getID() );
				return null;
			}
			case "info":
				MOut.print( String.valueOf( tool.getVersion() ) );
				for( final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet() )
					MOut.print( "Store " + store.getKey() + ": " + store.getValue().items().getSize( false ) + " items, " + store.getValue().items().getSize( true ) + " in the trash" );
				return null;
			case "context":
				this.contextTags = args;
				return null;
			case "open": {
				final IdMap result = this.control.runOpen( dsm, this.map, args );
				if( result == null ) throw new UserException( "Open is not supported!" );
				return result;
			}
			case "manual":
			case "help":
				try( InputStream in = TaskControl.class.getResourceAsStream( "/manual.txt" ) ) {
					MOut.print( new String( in.readAllBytes(), StandardCharsets.UTF_8 ) );
				}
				catch( final IOException | NullPointerException e ) {
					throw new UserException( "No manual found!" );
				}
				return null;
			default:
				final IdMap result = this.control.runTask( task, dsm, this.map, args, this.contextTags );
				if( result == null ) throw new UserException( "Unknown command: " + task );
				return result;
		}
	}

	private ItemAccess iAccess( final I_DataStoreManager dsm, final String[] args, final boolean trashAllowed ) {
		A_Task.checkCount( args, 1, 1 );
		return new ItemAccess( dsm, this.map, args[0], trashAllowed );
	}

	private I_ItemData iItem( final ItemAccess access, final boolean count ) {
		return access.getStore().items().getItem( access.getID(), count );
	}

	private I_Store iFirstStore( final I_DataStoreManager dsm ) {
		return dsm.getDataStoreMap().values().iterator().next();
	}

	/** Prints the items of every store numbered, "  N | tags | title", and returns their numbers. */
	private IdMap iListing( final I_DataStoreManager dsm, final Function<I_Store, Collection<? extends I_ItemData>> source ) {
		final IdMap newMap = new IdMap();
		final List<I_ItemData> all = new ArrayList<>();
		for( final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet() ) {
			final List<I_ItemData> items = new ArrayList<>( source.apply( store.getValue() ) );
			newMap.put( store.getKey(), items, false );
			all.addAll( items );
		}
		int tagsLen = 3;
		for( final I_ItemData item : all ) tagsLen = Math.max( tagsLen, String.join( ",", item.getTags() ).length() );
		for( int i = 0; i < all.size(); i++ )
			MOut.print( String.format( "  %d | %-" + tagsLen + "s | %s", i + 1, String.join( ",", all.get( i ).getTags() ), all.get( i ).getTitle() ) );
		return newMap;
	}

	private IdMap iLoad( final File cache ) {
		final IdMap result = new IdMap();
		try {
			for( final String line : Files.readAllLines( cache.toPath() ) ) {
				final String[] parts = line.split( ":" );
				result.getIDs().add( new ItemID( Integer.parseInt( parts[0] ), Integer.parseInt( parts[1] ) ) );
			}
		}
		catch( final IOException | RuntimeException e ) {
			// No cache yet, or not readable: no numbers.
		}
		return result;
	}
}
