// Stand-in for the outside class de.mn77.tagterminal.store.mariadb.A_Store_MariaDB, written for this project.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.Arrays;
import java.util.List;

/** A store in a MariaDB database: loginData is host, port, database, user, password. */
public abstract class A_Store_MariaDB<T extends I_ItemData> implements I_Store, I_Store_Tags {

	private final int              storeID;
	private final MariaDB          db;
	private final I_Store_Items<T> items;


	public A_Store_MariaDB( final int storeID, final String[] loginData, final String ident, final String[] identOld ) {
		this.storeID = storeID;
		this.db = new MariaDB( loginData[0], Integer.parseInt( loginData[1] ), loginData[2], loginData[3], loginData[4] );
		if( this.db.queryEmpty( "SHOW TABLES" ) ) this.iCreate( ident );

		final List<String> info = this.db.queryEmpty( "SHOW TABLES LIKE 'dbinfo'" ) ? null : this.db.queryRow( "SELECT ident,version FROM dbinfo" );
		if( info == null || !info.get( 0 ).equals( ident ) && !Arrays.asList( identOld ).contains( info.get( 0 ) ) )
			throw new UserException( "The database '" + loginData[2] + "' belongs to another program!" );

		int version = Integer.parseInt( info.get( 1 ) );
		for( Integer next = this.pUpdateSub( this.db, version ); next != null; next = this.pUpdateSub( this.db, version ) ) {
			version = next;
			this.db.update( "UPDATE dbinfo SET version=?", version );
		}
		this.items = this.pNewItems( storeID, this.db, this );
	}

	public boolean canTags() {
		return true;
	}

	public I_Store_Items<T> items() {
		return this.items;
	}

	public int getStoreID() {
		return this.storeID;
	}

	public void classify( final ItemID id, final String tag ) {
		Integer tagID = this.db.queryInteger( "SELECT id FROM tags WHERE name=?", tag );
		if( tagID == null ) {
			this.db.update( "INSERT INTO tags (name) VALUES (?)", tag );
			tagID = this.db.query_int( "SELECT LAST_INSERT_ID()" );
		}
		this.db.update( "INSERT IGNORE INTO tagmap (item_id,tag_id) VALUES (?,?)", id.internalID, tagID );
	}

	protected abstract String[] pCreateIndexes();

	/** Columns after title, each with a trailing comma. */
	protected abstract String pCreateItemFields();

	protected abstract I_Store_Items<T> pNewItems( int storeID, MariaDB db, I_Store_Tags tableTags );

	/** Brings the tables from version to the next one, which it returns, or null when there is none. */
	protected abstract Integer pUpdateSub( MariaDB db, int version );

	private void iCreate( final String ident ) {
		this.db.exec( "CREATE TABLE items (id INT NOT NULL AUTO_INCREMENT, created BIGINT NOT NULL, changed BIGINT NOT NULL, trash BOOLEAN NOT NULL DEFAULT FALSE, hits INT NOT NULL DEFAULT 0, title VARCHAR(250) NOT NULL, "
			+ this.pCreateItemFields() + " PRIMARY KEY (id))" );
		this.db.exec( "CREATE TABLE tags (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(250) NOT NULL UNIQUE)" );
		this.db.exec( "CREATE TABLE tagmap (item_id INT NOT NULL, tag_id INT NOT NULL, PRIMARY KEY (item_id,tag_id))" );
		for( final String sql : this.pCreateIndexes() ) this.db.exec( sql );
		this.db.exec( "CREATE TABLE dbinfo (ident VARCHAR(100) NOT NULL, version INT NOT NULL)" );
		this.db.update( "INSERT INTO dbinfo (ident,version) VALUES (?,1)", ident );
	}
}
