/*
 * Carries one event's details as public final fields, each set once by the constructor, and is the
 * element type of the EventDao lookups.
 */
package app.events;

import java.util.List;

public final class EventDetails {

    public final long id;
    public final long scheduleId;
    /**
     * Boxed, so unlike id and scheduleId it can hold null.
     */
    public final Long ownerId;
    public final String name;
    public final String description;
    public final String location;
    /**
     * The constructor stores the given photo and tag list references as passed, so final fixes the
     * reference, not the list contents.
     */
    public final List<String> photos;
    public final List<String> tags;
    public final long sortOrder;
    public final String dayOfEvent;
    public final String notes;
    public final String thumbnail;

    public EventDetails(final long id, final long scheduleId, final Long ownerId, final String name, final String description, final String location, final List<String> photos, final List<String> tags, final long sortOrder, final String dayOfEvent, final String notes, final String thumbnail) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.ownerId = ownerId;
        this.name = name;
        this.description = description;
        this.location = location;
        this.photos = photos;
        this.tags = tags;
        this.sortOrder = sortOrder;
        this.dayOfEvent = dayOfEvent;
        this.notes = notes;
        this.thumbnail = thumbnail;
    }

}
