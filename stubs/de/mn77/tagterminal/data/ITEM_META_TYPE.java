// Stand-in for the outside enum de.mn77.tagterminal.data.ITEM_META_TYPE, written for this project.
package de.mn77.tagterminal.data;

public enum ITEM_META_TYPE {
	CHANGED, CREATED, SIZE, HITS
}
