/*
 * One result row of the join of time slots with schedule items. The fields are named after the
 * query's columns and aliases. Because the join is INNER, a schedule item with no time slot yields
 * no row, and one with three time slots yields three rows that share scheduleId.
 */
package com.allevan.event.dao;

import java.util.List;

/**
 * One time slot joined with its schedule item: the columns that the schedule item queries select.
 */
public final class TimedScheduleItemRow {
    /** The select and join of those queries; each adds its WHERE clause. */
    public static final String SELECT = "SELECT ScheduleItemEntity.id as scheduleId, activityId, stageId, name, subtitle, description, "
            + "photos, tags, TimeSlotEntity.id as timeSlotId, dayOfEvent, startDate, endDate"
            + " FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleItemId = ScheduleItemEntity.id";

    /**
     * scheduleId and timeSlotId come from the aliases in SELECT, because both tables have an id
     * column.
     */
    public final long scheduleId;
    public final long activityId;
    /**
     * Boxed Long because stageId is nullable in the schema; activityId is NOT NULL, so it is a
     * primitive.
     */
    public final Long stageId;
    public final String name;
    public final String subtitle;
    public final String description;
    /**
     * photos and tags are stored as TEXT and read as lists through the database's
     * StringListConverter.
     */
    public final List<String> photos;
    public final List<String> tags;
    public final long timeSlotId;
    /**
     * dayOfEvent and the two dates are kept as the TEXT stored in the table, unparsed.
     */
    public final String dayOfEvent;
    public final String startDate;
    public final String endDate;

    public TimedScheduleItemRow(long scheduleId, long activityId, Long stageId, String name, String subtitle, String description,
            List<String> photos, List<String> tags, long timeSlotId, String dayOfEvent, String startDate, String endDate) {
        this.scheduleId = scheduleId;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.timeSlotId = timeSlotId;
        this.dayOfEvent = dayOfEvent;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
