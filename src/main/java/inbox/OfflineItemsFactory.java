/*
 * Builds, for a given storage key and backend, the OfflineItemsLoader that reads the inbox's
 * offline notifications. Each invoke yields a new loader bound to that key and container.
 */
package inbox;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import collections.EmptySet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineItemsFactory extends Lambda implements Function2<PropertyOwnerKey, StorageBackend, OfflineItemsLoader> {

    // The merger and default value are fixed; invoke always uses OfflineItemsMerger and an empty set.
    public OfflineItemsFactory(Function3 $merger2, Object $defaultValue2) {
        // The arity 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final OfflineItemsLoader invoke(PropertyOwnerKey key, StorageBackend container) {
        // A null key or container fails here, before any loader is built.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new OfflineItemsLoader(key, container, OfflineItemsMerger.INSTANCE, EmptySet.INSTANCE);
    }
}
