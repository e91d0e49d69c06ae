/*
 * Combines values during a load: it receives a substitutor, the default set and the freshly loaded
 * set, and returns the loaded set unchanged, so the default never replaces stored data. Only the
 * substitutor is null-checked; both sets pass through as given.
 */
package inbox;

import com.allevan.lorroren.inbox.Notifications;

import java.util.Set;

import app.localstorage.LocalStorageUrlSubstitutor;

import kotlin.jvm.functions.Function3;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineItemsMerger extends Lambda implements Function3<LocalStorageUrlSubstitutor, Set<? extends Notifications.Notification>, Set<? extends Notifications.Notification>, Set<? extends Notifications.Notification>> {
    public static final OfflineItemsMerger INSTANCE = new OfflineItemsMerger();

    public OfflineItemsMerger() {
        super(3);
    }

    @Override
    public final Set<? extends Notifications.Notification> invoke(LocalStorageUrlSubstitutor $noName_0, Set<? extends Notifications.Notification> store, Set<? extends Notifications.Notification> sync) {
        // The unused first argument must still be non-null, or this check throws.
        Intrinsics.checkNotNullParameter($noName_0, "<anonymous parameter 0>");
        return sync;
    }
}
