// Stand-in for the outside class de.mn77.tagterminal.util.Lib_Comply, written for this project.
package de.mn77.tagterminal.util;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.UserException;

public class Lib_Comply {

	public static int checkStoreID( final I_DataStoreManager dsm, final String text ) {
		if( !text.matches( "[0-9]{1,9}" ) || !dsm.getDataStoreMap().containsKey( Integer.parseInt( text ) ) )
			throw new UserException( "Unknown store: " + text );
		return Integer.parseInt( text );
	}
}
