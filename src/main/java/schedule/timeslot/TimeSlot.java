/*
 * Represents one timed occurrence of a schedule item, built from text dates and ordered by day,
 * then start, then end. The day must parse, while a start or end that fails to parse is logged by
 * TimeSlotDates and stored as null. compareTo looks only at the three dates, so slots with
 * different ids can compare as 0 while equals still tells them apart.
 */
package schedule.timeslot;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSlot implements Comparable<TimeSlot> {

	public final long id;
	public final long scheduleItemId;
	public final ZonedDateTime dayOfEvent;
	public final ZonedDateTime startDate;
	public final ZonedDateTime endDate;

	public TimeSlot(long id, long scheduleItemId, String dayOfEvent, String startDate, String endDate) {
		this.id = id;
		this.scheduleItemId = scheduleItemId;
		// A day that fails to parse throws out of the constructor, unlike start and end.
		this.dayOfEvent = ZonedDateTime.parse(dayOfEvent, TimeSlotDates.formatter);
		this.startDate = startDate == null ? null : TimeSlotDates.parseDate(startDate);
		this.endDate = endDate == null ? null : TimeSlotDates.parseDate(endDate);
	}

	/** The start, under the name ConcreteScheduleRemindersService reads it by. */
	public ZonedDateTime getStart() {
		return startDate;
	}

	@Override
	public int compareTo(TimeSlot other) {
		Intrinsics.checkNotNullParameter(other, "other");
		int result = dayOfEvent.compareTo(other.dayOfEvent);
		if (result == 0) {
			if (startDate != null) {
				if (other.startDate == null) return 1;
				// For example, on the same day, starts at 09:00 and 10:00 give a negative result,
				// so the 09:00 slot comes first. Ends are compared only when the starts are equal.
				int startResult = startDate.compareTo(other.startDate);
				if (startResult != 0) return startResult;
				if (endDate != null) {
					if (other.endDate == null) return 1;
					return endDate.compareTo(other.endDate);
				}
			}
			// a missing start or end date sorts first on the same day
			result = (startDate == null ? other.startDate : other.endDate) == null ? 0 : -1;
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TimeSlot)) return false;

		TimeSlot timeSlot = (TimeSlot) o;

		if (id != timeSlot.id) return false;
		if (scheduleItemId != timeSlot.scheduleItemId) return false;
		if (!dayOfEvent.equals(timeSlot.dayOfEvent)) return false;
		if (startDate != null ? !startDate.equals(timeSlot.startDate) : timeSlot.startDate != null)
			return false;
		return endDate != null ? endDate.equals(timeSlot.endDate) : timeSlot.endDate == null;
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(id);
		result = 31 * result + Long.hashCode(scheduleItemId);
		result = 31 * result + dayOfEvent.hashCode();
		// Null dates hash as 0, which matches equals treating two null dates as equal.
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TimeSlot(id=" + id + ", scheduleItemId=" + scheduleItemId + ", dayOfEvent=" + dayOfEvent + ", startDate=" + startDate + ", endDate=" + endDate + ')';
	}
}
