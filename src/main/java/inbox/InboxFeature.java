/*
 * Keeps the inbox's offline notifications as a set of notifications persisted in local storage
 * under the "inbox" scope. The delegate field pairs a loader factory, which reads and decodes the
 * stored set, with a store factory, which encodes and writes it back. getOfflineItems hands the
 * delegate this instance and the reflected property so it can resolve the value, and the two
 * accessors below return that same property.
 */
package inbox;

import app.localstorage.BaseScope;
import app.localstorage.LorroRenModule;
import localstorage.LocalStorageProperty;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValueDelegate;

import com.allevan.lorroren.inbox.Notifications;

import collections.EmptySet;

import java.util.Set;

import kotlin.reflect.KProperty;

public final class InboxFeature extends BaseScope {
    /**
     * Holds exactly one reflected property entry, for offlineItems; getOfflineItems reads index 0,
     * so this array and that index must stay in step.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectionHelpers.reflectProperty(InboxFeature.class, "offlineItems", "getOfflineItems()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    /**
     * Reads go through OfflineItemsFactory, whose loaders default to an empty set and pass results
     * through OfflineItemsMerger; writes go through the savers that OfflineItemsStore builds.
     */
    public final StoredValueDelegate offlineItems$delegate = new StoredValueDelegate(null, new OfflineItemsFactory(OfflineItemsMerger.INSTANCE, EmptySet.INSTANCE), OfflineItemsStore.INSTANCE);

    public final LocalStorageProperty<Set<Notifications.Notification>> getOfflineItems() {
        KProperty<Object> kProperty = $$delegatedProperties[0];
        return this.offlineItems$delegate.getValue(this, kProperty);
    }

    /** The offline notifications, under the name NotificationsViewModel reads them by. */
    public final LocalStorageProperty<Set<Notifications.Notification>> state() {
        return getOfflineItems();
    }

    /** The offline notifications, under the name InboxFragment reads them by. */
    public final LocalStorageProperty<Set<Notifications.Notification>> current() {
        return getOfflineItems();
    }

    public InboxFeature(LorroRenModule lorroRenModule) {
        super("inbox", lorroRenModule);
    }
}
