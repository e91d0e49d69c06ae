/*
 * A two-argument function that, for a property key and a storage backend, builds a
 * RegionsResolver. The resolver reads that key and merges the result through RegionsMerger against
 * an empty-set default.
 */
package app.location;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionStorageFactory extends Lambda implements Function2 {

    // The arguments are not kept; the shared merger and empty default are used instead.
    public RegionStorageFactory(Function3 merger, Object object) {
        super(2);
    }

    @Override
    public Object invoke(Object keyObject, Object containerObject) {
        PropertyOwnerKey key = (PropertyOwnerKey) keyObject;
        StorageBackend container = (StorageBackend) containerObject;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        // Each call returns a fresh resolver. The empty set is the value used when nothing usable
        // is stored under the key.
        return new RegionsResolver(key, container, RegionsMerger.INSTANCE, EmptySet.INSTANCE);
    }
}
