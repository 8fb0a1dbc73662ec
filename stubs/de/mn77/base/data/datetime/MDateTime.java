// Stand-in for the outside class de.mn77.base.data.datetime.MDateTime, written for this project.
package de.mn77.base.data.datetime;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class MDateTime implements I_DateTime {

	public static class MDate {

		private final LocalDate date;


		private MDate( final LocalDate date ) {
			this.date = date;
		}

		@Override
		public String toString() {
			return this.date.toString();
		}

		public String toStringDE() {
			return this.date.format( DateTimeFormatter.ofPattern( "dd.MM.yyyy" ) );
		}
	}


	private final long ms;


	public MDateTime() {
		this( System.currentTimeMillis() );
	}

	public MDateTime( final long ms ) {
		this.ms = ms;
	}

	public long getValueMilliseconds() {
		return this.ms;
	}

	public MDate getDate() {
		return new MDate( this.iLocal().toLocalDate() );
	}

	@Override
	public String toString() {
		return this.iLocal().format( DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss" ) );
	}

	private LocalDateTime iLocal() {
		return LocalDateTime.ofInstant( Instant.ofEpochMilli( this.ms ), ZoneId.systemDefault() );
	}
}
