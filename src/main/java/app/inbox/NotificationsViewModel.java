/*
 * Backs the notifications feed: it keeps a replayed state stream and turns the notifications held
 * in local storage into day groups. groupByDay sorts the stored set with
 * NotificationTimeComparator, which reads this class's dateFormatter, then buckets each entry by
 * its calendar day in the requested zone. NotificationsState models the feed status as empty,
 * loading, loaded or a failure carrying its throwable.
 */
package app.inbox;

import androidx.activity.c_2;
import androidx.appcompat.widget.k_2;
import androidx.lifecycle.ViewModel;

import app.localstorage.LocalStorage;
import app.util.FeatureUtils;

import com.allevan.lorroren.inbox.Notifications;

import collections.CollectionUtils;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel of the notifications feed
 */
public final class NotificationsViewModel extends ViewModel {

    public final NotificationsManager notificationsManager;
    public final LocalStorage localStorage;
    public final DateTimeFormatter dateFormatter;
    public final MutableSharedFlow<NotificationsState> stateFlow;
    public final SharedFlow<NotificationsState> state;

    public NotificationsViewModel(NotificationsManager notificationsManager, LocalStorage localStorage) {
        this.notificationsManager = notificationsManager;
        this.localStorage = localStorage;
        // Expects timestamps with a colon-separated offset after the seconds, such as
        // 10:00:00+02:00 or a trailing Z for zero offset; fractional seconds do not match this
        // pattern.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(\"yyyy-MM-dd'T'HH:mm:ssXXX\")");
        this.dateFormatter = ofPattern;
        // Replay of one lets a new collector receive the latest state at once; with no extra
        // buffer and SUSPEND, emit suspends only while some subscriber has not yet taken the
        // previous value, and never when there are no subscribers.
        MutableSharedFlow<NotificationsState> mutableFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        this.stateFlow = mutableFlow;
        // Same object as stateFlow, exposed under the read-only SharedFlow type so outside code
        // can collect but not emit.
        this.state = mutableFlow;
    }

    public final Map<ZonedDateTime, List<Notifications.Notification>> groupByDay(ZoneId timezone) {
        Intrinsics.checkNotNullParameter(timezone, "timezone");

        // The current value of local storage's projectStorage state is read, cast to a Set and
        // sorted newest first before grouping.
        Iterable notifications = CollectionUtils.sortedWith((Set) k_2.i(FeatureUtils.wrapAsJ(localStorage.projectStorage)).state().getValue(),
                new NotificationTimeComparator(this, timezone));
        LinkedHashMap<ZonedDateTime, List<Notifications.Notification>> result = new LinkedHashMap<>();
        Iterator it = notifications.iterator();
        while (it.hasNext()) {
            Notifications.Notification notification = (Notifications.Notification) it.next();
            // Each date is moved to the requested zone and cut to midnight there, so the day
            // follows that zone rather than the stored offset. Example: 23:30Z in a +02:00 zone
            // becomes 01:30 local time and lands under the next day's key.
            ZonedDateTime dayWithoutTime = ZonedDateTime.parse(notification.date, dateFormatter)
                    .withZoneSameInstant(timezone)
                    .truncatedTo(ChronoUnit.DAYS);
            // Because input is already newest first, the LinkedHashMap keeps days in newest-first
            // order and each day's list stays newest first; an empty stored set yields an empty
            // map.
            List group = result.get(dayWithoutTime);
            if (group == null) {
                group = new ArrayList();
                result.put(dayWithoutTime, group);
            }
            group.add(notification);
        }
        return result;
    }

    /**
     * Empty, Loaded and Loading are singletons. Error carries a throwable and compares by it.
     */
    public static abstract class NotificationsState {

        public NotificationsState() {
        }

        public NotificationsState(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class NotificationsStateEmpty extends NotificationsState {
            public static final NotificationsStateEmpty INSTANCE = new NotificationsStateEmpty();

            public NotificationsStateEmpty() {
                super(null);
            }
        }

        public static final class NotificationsStateError extends NotificationsState {
            public final Throwable throwable;

            public NotificationsStateError(Throwable throwable) {
                super(null);
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            /**
             * Two errors are equal only when their throwables are equal, and hashCode uses the
             * throwable's hash to stay consistent with that.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof NotificationsStateError)) {
                    return false;
                }
                NotificationsStateError other = (NotificationsStateError) o;
                if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                StringBuilder builder = c_2.a("Error(throwable=");
                builder.append(throwable);
                builder.append(')');
                return builder.toString();
            }
        }

        /** The fetched notifications are the offline items now. */
        public static final class NotificationsStateLoaded extends NotificationsState {
            public static final NotificationsStateLoaded INSTANCE = new NotificationsStateLoaded();

            public NotificationsStateLoaded() {
                super(null);
            }
        }

        public static final class NotificationsStateLoading extends NotificationsState {
            public static final NotificationsStateLoading INSTANCE = new NotificationsStateLoading();

            public NotificationsStateLoading() {
                super(null);
            }
        }
    }
}
