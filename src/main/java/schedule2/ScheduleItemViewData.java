/*
 * Immutable row model for a schedule listing. It holds an item id and name, optional day, time,
 * stage and stage-link texts, and whether the item is in the user's own schedule. Only name is
 * checked for null, while equals, hashCode and toString all accept nulls in the other texts.
 * Equality compares all seven fields, so rows that differ only in isInMySchedule are different
 * values.
 */
package schedule2;

import androidx.activity.StringBuilders;
import androidx.appcompat.widget.StringBuilderSuffix;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemViewData {
  public final long id;
  public final String name;
  public final String dayOfEvent;
  public final String timeOfEvent;
  public final String stage;
  public final String stageDetailLink;
  public final boolean isInMySchedule;

  public ScheduleItemViewData(long id, String name, String dayOfEvent, String timeOfEvent, String stage, String stageDetailLink, boolean isInMySchedule) {
    // Only name is required; the other strings may be null.
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.dayOfEvent = dayOfEvent;
    this.timeOfEvent = timeOfEvent;
    this.stage = stage;
    this.stageDetailLink = stageDetailLink;
    this.isInMySchedule = isInMySchedule;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ScheduleItemViewData)) return false;
    ScheduleItemViewData that = (ScheduleItemViewData) obj;
    if (id != that.id) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    if (!Intrinsics.areEqual(dayOfEvent, that.dayOfEvent)) return false;
    if (!Intrinsics.areEqual(timeOfEvent, that.timeOfEvent)) return false;
    if (!Intrinsics.areEqual(stage, that.stage)) return false;
    if (!Intrinsics.areEqual(stageDetailLink, that.stageDetailLink)) return false;
    // Flag comparison comes last, after all the text fields have matched.
    if (isInMySchedule != that.isInMySchedule) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each absent text counts as 0, and the flag adds 1 or 0 at the end without a final multiply.
    // With id 0, the running value stays 0 until name is mixed in.
    int result = Long.hashCode(id);
    result = result * 31;
    result = HashUtils.combineHash(name, result, 31);
    result = (result + (dayOfEvent == null ? 0 : dayOfEvent.hashCode())) * 31;
    result = (result + (timeOfEvent == null ? 0 : timeOfEvent.hashCode())) * 31;
    result = (result + (stage == null ? 0 : stage.hashCode())) * 31;
    result = (result + (stageDetailLink == null ? 0 : stageDetailLink.hashCode())) * 31;
    result += isInMySchedule ? 1 : 0;
    return result;
  }

  @Override
  public String toString() {
    return StringBuilderSuffix.appendAndClose(StringBuilders.create("ScheduleItemViewData(id=")
      .append(id).append(", name=")
      .append(name).append(", dayOfEvent=")
      .append(dayOfEvent).append(", timeOfEvent=")
      .append(timeOfEvent).append(", stage=")
      .append(stage).append(", stageDetailLink=")
      .append(stageDetailLink).append(", isInMySchedule="), isInMySchedule, ')');
  }
}
