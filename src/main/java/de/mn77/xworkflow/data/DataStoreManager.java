/*
 * Data store manager for the workflow program. pNewConfig answers with a WorkflowConfig for the
 * given configuration name. One TaskTool bound to this manager is held and handed out by tool().
 */
package de.mn77.xworkflow.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.data.A_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.xworkflow.config.WorkflowConfig;

public class DataStoreManager extends A_DataStoreManager {

	private final I_TaskTool tool = new TaskTool(this);


	// CONSTRUCTOR

	public DataStoreManager(final String configName) {
		super(configName);
	}


	// METHODS

	public I_TaskTool tool() { return this.tool; }


	// +++ To implement +++

	protected I_TT_Config pNewConfig(final String configName) {
		return new WorkflowConfig(configName);
	}

}
