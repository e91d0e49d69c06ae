/*
 * Models the schedule list's rows as three final subclasses of one abstract base: a time header, a
 * session row and a row of widgets. Each subclass sets public final fields once in its constructor
 * and writes equals, hashCode and toString by hand over them. equals first checks the exact
 * subclass with instanceof and then compares fields, and hashCode mixes the same fields, so equal
 * rows also hash alike. Only the session row checks a parameter for null and derives an extra
 * field in its constructor.
 */
package app.schedule2;

import androidx.appcompat.widget.p0;

import app.assets.SerializationHelper;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import hashing.HashUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import schedule.timeslot.TimeSlot;

import schedule2.DayFormatter;

import text.StringHelper;

/**
 * Row types for the schedule list. Each subclass has value equality, so rows built from the same
 * data compare equal.
 */
public abstract class ScheduleListViewData {

    /**
     * A time header row whose only state is startTime; two headers with the same start time are
     * interchangeable under equals.
     */
    public static final class HeaderItem extends ScheduleListViewData {

        public final String startTime;

        /**
         * startTime may be null. hashCode maps null to 0, and equals treats two nulls as equal.
         */
        public HeaderItem(String startTime) {
            super((DefaultConstructorMarker) null);
            this.startTime = startTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null and for the other row types, so a header never equals a
            // session row or a widget row.
            if (!(obj instanceof HeaderItem)) {
                return false;
            }
            // Intrinsics.areEqual uses String.equals after a null check, so the comparison is by
            // content, not identity.
            return Intrinsics.areEqual(this.startTime, ((HeaderItem) obj).startTime);
        }

        public int hashCode() {
            String startTime = this.startTime;
            if (startTime == null) {
                return 0;
            }
            return startTime.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = androidx.activity.c_2.a("HeaderItem(startTime=");
            return SerializationHelper.appendChar(builder, this.startTime, ')');
        }
    }

    /**
     * A session row. Equality covers id, name, timeSlot, stageId, stageLabel, photo and
     * isInMySchedule, but not day.
     */
    public static final class ScheduleItem extends ScheduleListViewData {

        public final long id;
        public final boolean isInMySchedule;
        public final String name;
        public final String photo;
        public final Long stageId;
        public final String stageLabel;
        public final TimeSlot timeSlot;
        public final String day;

        /**
         * timeSlot must be non-null. name, stageId, stageLabel and photo may be null.
         */
        public ScheduleItem(long id, String name, TimeSlot timeSlot, Long stageId, String stageLabel, String photo, boolean isInMySchedule) {
            super((DefaultConstructorMarker) null);
            // Throws on a null timeSlot before any field is set. hashCode relies on this, since it
            // calls timeSlot.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
            this.id = id;
            this.name = name;
            this.timeSlot = timeSlot;
            this.stageId = stageId;
            this.stageLabel = stageLabel;
            this.photo = photo;
            this.isInMySchedule = isInMySchedule;
            // day is computed once, at construction, from timeSlot. It is excluded from equals,
            // hashCode and toString.
            this.day = DayFormatter.formatDay(timeSlot);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScheduleItem)) {
                return false;
            }
            ScheduleItem sessionItem = (ScheduleItem) obj;
            // The && chain stops at the first difference and compares the id before any object.
            // The nullable fields go through Intrinsics.areEqual, so a null matches only a null.
            return this.id == sessionItem.id && Intrinsics.areEqual(this.name, sessionItem.name) && Intrinsics.areEqual(this.timeSlot, sessionItem.timeSlot) && Intrinsics.areEqual(this.stageId, sessionItem.stageId) && Intrinsics.areEqual(this.stageLabel, sessionItem.stageLabel) && Intrinsics.areEqual(this.photo, sessionItem.photo) && this.isInMySchedule == sessionItem.isInMySchedule;
        }

        @Override
        public int hashCode() {
            // The hash combines the same fields that equals compares, in the order id, name,
            // timeSlot, stageId, stageLabel, photo, flag. The multiplier is 31 at each step.
            int hashCode = this.timeSlot.hashCode();
            // For id 2 the seed is Long.hashCode(2) * 31 = 62. HashUtils.addHash folds the name
            // into it, and the timeSlot hash computed above is then added.
            int result = HashUtils.addHash(this.name, Long.hashCode(this.id) * 31, 31) + hashCode;
            Long stageId = this.stageId;
            // Each step is result * 31 + field hash, with int overflow wrapping. A result of 10
            // and stageId 7L give 10 * 31 + 7 = 317; a null stageId gives 310.
            int withStage = (result * 31) + (stageId == null ? 0 : stageId.hashCode());
            String stageLabel = this.stageLabel;
            int withLabel = (withStage * 31) + (stageLabel == null ? 0 : stageLabel.hashCode());
            String photo = this.photo;
            // A null stageId, stageLabel or photo each contributes 0.
            int withPhoto = (withLabel * 31) + (photo != null ? photo.hashCode() : 0);
            boolean inMySchedule = this.isInMySchedule;
            // Adds 1 when the session is in my schedule and 0 otherwise. Two rows that differ only
            // in this flag hash exactly one apart.
            int flag = inMySchedule ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            return withPhoto + flag;
        }

        @Override
        public String toString() {
            StringBuilder builder = androidx.activity.c_2.a("ScheduleItem(id=");
            builder.append(this.id);
            builder.append(", name=");
            builder.append(this.name);
            builder.append(", timeSlot=");
            builder.append(this.timeSlot);
            builder.append(", stageId=");
            builder.append(this.stageId);
            builder.append(", stageLabel=");
            builder.append(this.stageLabel);
            builder.append(", photo=");
            builder.append(this.photo);
            builder.append(", isInMySchedule=");
            return p0.d(builder, this.isInMySchedule, ')');
        }
    }

    /**
     * A row holding widgets. Equality delegates to List.equals, so both element order and element
     * equality matter. widgets must be non-null for hashCode.
     */
    public static final class WidgetCollectionHolder extends ScheduleListViewData {

        public final List<WidgetCollectionView.WidgetItem> widgets;

        /**
         * Stores the list reference as given, without copying it, so a later change to that list
         * changes this row's equality and hash.
         */
        public WidgetCollectionHolder(List<WidgetCollectionView.WidgetItem> widgets) {
            super((DefaultConstructorMarker) null);
            this.widgets = widgets;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetCollectionHolder)) {
                return false;
            }
            // List.equals checks the size, then each pair of elements with their own equals, so
            // the same widgets in another order make a different row. A null list equals only
            // another holder whose list is null.
            return Intrinsics.areEqual(this.widgets, ((WidgetCollectionHolder) obj).widgets);
        }

        public int hashCode() {
            // Delegates to List.hashCode, which combines element hashes in order, matching the
            // order-sensitive equals.
            return this.widgets.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = androidx.activity.c_2.a("WidgetCollectionHolder(widgets=");
            return StringHelper.appendChar(builder, this.widgets, ')');
        }
    }

    /**
     * Constructor for the subclasses. The marker is ignored.
     */
    public ScheduleListViewData(DefaultConstructorMarker defaultConstructorMarker) {
        // Delegates to the no-argument constructor. Every subclass passes a null marker, and the
        // marker is never read.
        this();
    }

    /**
     * The class is abstract, so this constructor runs only through a subclass, either directly or
     * through the marker overload.
     */
    public ScheduleListViewData() {
    }
}
