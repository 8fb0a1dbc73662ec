/*
 * Interactive terminal front end: it plugs this application into the A_TT_CLI base by supplying
 * TaskControl2 as the task dispatcher and a DataStoreManager for the chosen config. It also
 * supplies the title, the prompt parts, the exit text and "board" as the start command. Each
 * p-method is a hook that the base calls. pHeadline prints the title, the short version and the
 * version date, and uses colors only when the terminal is in raw mode.
 */
package de.mn77.xworkflow;

import de.mn77.base.version.data.Version;
import de.mn77.lib.terminal.CSI_COLOR_BG;
import de.mn77.lib.terminal.CSI_COLOR_FG;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.A_TT_CLI;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.xworkflow.control.TaskControl2;
import de.mn77.xworkflow.data.DataStoreManager;

public class Main_CLI extends A_TT_CLI {

	private static final String PROMPT_START = "Workflow";
	private static final String PROMPT_MARK  = "\u203a ";
	private static final String EXIT_MESSAGE = "Have a wonderful day!";


	/**
	 * Starts the terminal directly with the "default" config, so none of the switch or property
	 * handling in Main applies.
	 */
	public static void main ( final String[] args ) {

		try {
			Version.init( Main.VERSION, false );
			final Main_CLI cli = new Main_CLI();
			cli.start( "default" );
		}
		catch( final A_XemyException exc ) {
			exc.show();
		}
		catch( final Throwable t ) {
			new CrashException( "Internal Xemy error!", t ).show();
		}
	}


	public Main_CLI () {
		super( new TaskControl2() );
	}


	@Override
	protected I_DataStoreManager pConnect ( final String config ) {
		return new DataStoreManager( config );
	}


	@Override
	protected String pExitMessage () {
		return Main_CLI.EXIT_MESSAGE;
	}


	@Override
	protected String pGetTitle () {
		return Main.NAME;
	}


	@Override
	protected void pHeadline ( final MTerminal terminal, final String title ) {
		final String version_cli = Main.VERSION.toStringShort();
		final String version_date = Main.VERSION.getDateTime().getDate().toString();
		final String delimiter = "  /  ";

		// In raw mode the line end is written as "\r\n" with an explicit carriage return.
		// Foreground and background are set back to default after use, so later output is not
		// tinted.
		if( terminal.isInRawMode() ) {
			terminal.print( CSI_COLOR_BG.BLUE, CSI_COLOR_FG.WHITE, title, CSI_COLOR_BG.DEFAULT );
			terminal.print( "  ", CSI_COLOR_FG.GREEN, version_cli );
			terminal.print( CSI_COLOR_FG.DARKGRAY, delimiter );
			terminal.print( CSI_COLOR_FG.LIGHTMAGENTA, version_date );
			terminal.print( CSI_COLOR_FG.DEFAULT );
			terminal.print( "\r\n\n" );
		}
		else {
			terminal.print( title );
			terminal.print( "  " );
			terminal.print( version_cli );
			terminal.print( delimiter );
			terminal.print( version_date );
			terminal.print( "\n\n" );
		}
	}


	@Override
	protected boolean pIsDebug () {
		return Main.DEBUG;
	}


	@Override
	protected String pPromptPrefix () {
		return Main_CLI.PROMPT_START;
	}


	@Override
	protected String pPromptSuffix () {
		return Main_CLI.PROMPT_MARK;
	}


	@Override
	protected String pStartCmd () {
		return "board";
	}

}
