// Stand-in for the outside enum de.mn77.tagterminal.control.TASK_DEFAULT, written for this project.
package de.mn77.tagterminal.control;

public enum TASK_DEFAULT {
	SHOW
}
