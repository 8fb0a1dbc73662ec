// Stand-in for the outside class de.mn77.lib.terminal.MTerminal, written for this project.
package de.mn77.lib.terminal;

public class MTerminal {

	public void print( final Object... parts ) {
		for( final Object part : parts ) System.out.print( part );
		System.out.flush();
	}

	/** True on a console; this stand-in never changes the terminal's mode. */
	public boolean isInRawMode() {
		return System.console() != null;
	}
}
