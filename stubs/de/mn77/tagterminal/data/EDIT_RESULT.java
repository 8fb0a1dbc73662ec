// Stand-in for the outside enum de.mn77.tagterminal.data.EDIT_RESULT, written for this project.
package de.mn77.tagterminal.data;

public enum EDIT_RESULT {
	SAME, CHANGED, DELETED
}
