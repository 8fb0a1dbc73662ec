// Stand-in for the outside class de.mn77.ext.db.sql.MariaDB, written for this project.
package de.mn77.ext.db.sql;

import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** A JDBC connection through the MariaDB driver. Values after the SQL are its parameters. */
public class MariaDB {

	private interface I_Read<R> {

		R read( ResultSet rs ) throws SQLException;
	}


	private final Connection con;


	public MariaDB( final String host, final int port, final String database, final String user, final String password ) {
		try {
			this.con = DriverManager.getConnection( "jdbc:mariadb://" + host + ":" + port + "/" + database, user, password );
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( "No connection to the database: " + e.getMessage() );
		}
	}

	public String getDBMS() {
		return "MariaDB";
	}

	/** The count of changed rows. */
	public int update( final String sql, final Object... params ) {
		try( PreparedStatement ps = this.iPrepare( sql, params ) ) {
			return ps.executeUpdate();
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( e.getMessage() );
		}
	}

	public void exec( final String sql, final Object... params ) {
		try( PreparedStatement ps = this.iPrepare( sql, params ) ) {
			ps.execute();
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( e.getMessage() );
		}
	}

	public int query_int( final String sql, final Object... params ) {
		final Integer result = this.queryInteger( sql, params );
		if( result == null ) throw new Err_Runtime( "No result: " + sql );
		return result;
	}

	/** The first value, or null when there is no row. */
	public Integer queryInteger( final String sql, final Object... params ) {
		return this.iQuery( sql, params, rs -> rs.next() ? rs.getInt( 1 ) : null );
	}

	public boolean query_boolean( final String sql, final Object... params ) {
		return this.iQuery( sql, params, rs -> rs.next() && rs.getBoolean( 1 ) );
	}

	public boolean queryEmpty( final String sql, final Object... params ) {
		return this.iQuery( sql, params, rs -> !rs.next() );
	}

	/** The first row as text, or null when there is none. */
	public List<String> queryRow( final String sql, final Object... params ) {
		final ArrayTable<String> table = this.queryTableString( sql, params );
		return table.isEmpty() ? null : List.of( table.get( 0 ) );
	}

	public ArrayTable<String> queryTableString( final String sql, final Object... params ) {
		return this.iQuery( sql, params, rs -> {
			final ArrayTable<String> table = new ArrayTable<>();
			final int columns = rs.getMetaData().getColumnCount();
			while( rs.next() ) {
				final String[] row = new String[columns];
				for( int c = 0; c < columns; c++ ) row[c] = rs.getString( c + 1 );
				table.add( row );
			}
			return table;
		} );
	}

	private PreparedStatement iPrepare( final String sql, final Object[] params ) throws SQLException {
		final PreparedStatement ps = this.con.prepareStatement( sql );
		for( int i = 0; i < params.length; i++ ) ps.setObject( i + 1, params[i] );
		return ps;
	}

	private <R> R iQuery( final String sql, final Object[] params, final I_Read<R> reader ) {
		try( PreparedStatement ps = this.iPrepare( sql, params ); ResultSet rs = ps.executeQuery() ) {
			return reader.read( rs );
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( e.getMessage() );
		}
	}
}
