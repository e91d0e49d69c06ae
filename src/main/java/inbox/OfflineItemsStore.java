/*
 * Produces an OfflineItemsSaver for a storage key and backend; InboxFeature's delegate uses the
 * shared INSTANCE as its write-side factory, and each invoke returns a new saver.
 */
package inbox;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineItemsStore extends Lambda implements Function2<PropertyOwnerKey, StorageBackend, OfflineItemsSaver> {
    public static final OfflineItemsStore INSTANCE = new OfflineItemsStore();

    public OfflineItemsStore() {
        super(2);
    }

    @Override
    public final OfflineItemsSaver invoke(PropertyOwnerKey key, StorageBackend container) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        // The order is swapped on purpose: the saver's constructor takes the backend first and the
        // key second.
        return new OfflineItemsSaver(container, key);
    }
}
