// Stand-in for the outside class de.mn77.tagterminal.A_TT_CLI, written for this project.
package de.mn77.tagterminal;

import de.mn77.base.sys.MInput;
import de.mn77.base.sys.MOut;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.control.I_TaskControl;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;

/** The interactive command line: one command a line, until "exit" or the end of input. */
public abstract class A_TT_CLI {

	private final TaskControl control;


	public A_TT_CLI( final I_TaskControl control ) {
		this.control = new TaskControl( control );
	}

	public void start( final String config ) {
		if( this.pIsDebug() ) MOut.setModeDebug();
		final I_DataStoreManager dsm = this.pConnect( config );
		this.pHeadline( new MTerminal(), this.pGetTitle() );
		this.iRun( dsm, this.pStartCmd() );

		while( true ) {
			MOut.echo( this.pPromptPrefix() + this.pPromptSuffix() );
			final String line = MInput.readString();
			if( line == null ) MOut.print( "" );
			if( line == null || line.trim().equals( "exit" ) ) break;
			this.iRun( dsm, line );
		}
		MOut.print( this.pExitMessage() );
	}

	protected abstract I_DataStoreManager pConnect( String config );

	protected abstract String pExitMessage();

	protected abstract String pGetTitle();

	protected abstract void pHeadline( MTerminal terminal, String title );

	protected abstract boolean pIsDebug();

	protected abstract String pPromptPrefix();

	protected abstract String pPromptSuffix();

	protected abstract String pStartCmd();

	private void iRun( final I_DataStoreManager dsm, final String line ) {
		try {
			this.control.exec( dsm, line.isBlank() ? new String[0] : line.trim().split( "\\s+" ) );
		}
		catch( final A_XemyException e ) {
			e.show();
		}
		catch( final RuntimeException e ) {
			new CrashException( e ).show();
		}
	}
}
