/*
 * A shared two-argument function that, given a property key and a storage backend, builds a
 * RegionsSaver bound to them.
 */
package app.location;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionContainerFactory extends Lambda implements Function2 {
    public static final RegionContainerFactory INSTANCE = new RegionContainerFactory();

    public RegionContainerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object keyObject, Object containerObject) {
        // Both arguments arrive untyped, so a value of the wrong type fails its cast before the
        // null checks run.
        PropertyOwnerKey key = (PropertyOwnerKey) keyObject;
        StorageBackend container = (StorageBackend) containerObject;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new RegionsSaver(container, key);
    }
}
