/*
 * Provides shared parsing for time-slot dates. The text has seconds and an offset such as +02:00
 * or Z, and a parse failure logs a warning and returns null.
 */
package schedule.timeslot;

import app.util.FeatureUtils;
import app.util.ServiceLocator;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class TimeSlotDates {
	public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

	public static ZonedDateTime parseDate(String input) {
		try {
			return ZonedDateTime.parse(input, formatter);
		} catch (Throwable e) {
			FeatureUtils.logWarning(ServiceLocator.getInstance().getLogFormatter(), "Could not parse date", null, e, new Object[]{}, 2);
			return null;
		}
	}
}
