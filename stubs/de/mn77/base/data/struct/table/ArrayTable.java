// Stand-in for the outside class de.mn77.base.data.struct.table.ArrayTable, written for this project.
package de.mn77.base.data.struct.table;

import java.util.ArrayList;

/** Rows of T[]. */
public class ArrayTable<T> extends ArrayList<T[]> {}
