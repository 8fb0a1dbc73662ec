// Stand-in for the outside class de.mn77.base.data.struct.table.type.TypeTable4, written for this project.
package de.mn77.base.data.struct.table.type;

import java.util.ArrayList;
import java.util.List;

public class TypeTable4<A, B, C, D> {

	private final List<Object[]> rows = new ArrayList<>();


	/**
	 * The column types are ignored here; no value is type-checked.
	 */
	public TypeTable4( final Class<?>... types ) {}

	public void addRow( final A a, final B b, final C c, final D d ) {
		this.rows.add( new Object[]{ a, b, c, d } );
	}

	/** Sorts by the given columns, counted from 1. */
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public void sort( final int... columns ) {
		this.rows.sort( ( r1, r2 ) -> {
			for( final int c : columns ) {
				final int cmp = ((Comparable)r1[c - 1]).compareTo( r2[c - 1] );
				if( cmp != 0 ) return cmp;
			}
			return 0;
		} );
	}

	public List<A> getColumn0() {
		return this.iColumn( 0 );
	}

	public List<B> getColumn1() {
		return this.iColumn( 1 );
	}

	@SuppressWarnings( "unchecked" )
	private <T> List<T> iColumn( final int index ) {
		final List<T> result = new ArrayList<>();
		for( final Object[] row : this.rows ) result.add( (T)row[index] );
		return result;
	}
}
