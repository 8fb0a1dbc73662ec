// Stand-in for the outside interface de.mn77.base.data.datetime.I_DateTime, written for this project.
package de.mn77.base.data.datetime;

public interface I_DateTime {

	long getValueMilliseconds();

	MDateTime.MDate getDate();
}
