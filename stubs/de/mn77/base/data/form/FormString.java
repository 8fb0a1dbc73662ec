// Stand-in for the outside class de.mn77.base.data.form.FormString, written for this project.
package de.mn77.base.data.form;

public class FormString {

	public static String quoteForSQL( final String s ) {
		return "'" + s.replace( "\\", "\\\\" ).replace( "'", "\\'" ) + "'";
	}
}
