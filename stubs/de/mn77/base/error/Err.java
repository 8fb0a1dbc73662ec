// Stand-in for the outside class de.mn77.base.error.Err, written for this project.
package de.mn77.base.error;

public class Err {

	public static void invalid( final String message ) {
		throw new Err_Runtime( message );
	}

	public static void show( final RuntimeException e ) {
		System.err.println( e.getMessage() );
	}

	public static void ifNull( final Object o ) {
		if( o == null ) throw new Err_Runtime( "Value is null!" );
	}

	public static void ifOutOfBounds( final int min, final int max, final int value ) {
		if( value < min || value > max ) throw new Err_Runtime( "Value out of bounds: " + value + " (" + min + ".." + max + ")" );
	}

	public static void exit( final Exception e ) {
		System.err.println( e );
		System.exit( 1 );
	}
}
