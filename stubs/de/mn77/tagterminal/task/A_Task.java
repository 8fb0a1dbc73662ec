// Stand-in for the outside class de.mn77.tagterminal.task.A_Task, written for this project.
package de.mn77.tagterminal.task;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.UserException;

/** A command with its arguments: null input is none, a null maximum is no limit. */
public abstract class A_Task {

	private final I_DataStoreManager dsm;
	private final IdMap              map;
	private final String[]           args;
	private final int                minArgs;
	private final Integer            maxArgs;


	public A_Task( final I_DataStoreManager dsm, final IdMap map, final String[] input, final int minArgs, final Integer maxArgs ) {
		this.dsm = dsm;
		this.map = map;
		this.args = input == null ? new String[0] : input;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
	}

	public static void checkCount( final String[] args, final int minArgs, final Integer maxArgs ) {
		if( args.length < minArgs || maxArgs != null && args.length > maxArgs )
			throw new UserException( "Wrong number of arguments: " + args.length );
	}

	public IdMap exec() {
		A_Task.checkCount( this.args, this.minArgs, this.maxArgs );
		this.pCheck( this.dsm, this.map, this.args );
		return this.exec( this.dsm, this.map, this.args );
	}

	/** Checks the arguments before exec; nothing here. */
	protected void pCheck( final I_DataStoreManager dsm, final IdMap map, final String[] args ) {}

	protected abstract IdMap exec( I_DataStoreManager dsm, IdMap map, String[] args );
}
