// Stand-in for the outside class de.mn77.ext.db.util.Lib_Sql, written for this project.
package de.mn77.ext.db.util;

import de.mn77.base.error.Err_Runtime;

public class Lib_Sql {

	public static String fieldLastID( final String dbms ) {
		if( !"MariaDB".equals( dbms ) ) throw new Err_Runtime( "Unknown DBMS: " + dbms );
		return "LAST_INSERT_ID()";
	}
}
