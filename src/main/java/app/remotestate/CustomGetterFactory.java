/*
 * Builds a CustomGetter from a key and a storage backend, passing CustomMerge and the default
 * state captured when the factory was constructed.
 */
package app.remotestate;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import jvm.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CustomGetterFactory extends Lambda implements Function2 {
    /**
     * Default handed to every getter this factory makes; all of them share this same object.
     */
    public final Object $state;

    public CustomGetterFactory(Function3 function3, Object obj) {
        super(2);
        this.$state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) obj;
        StorageBackend storageBackend = (StorageBackend) obj2;
        // Both checks throw on null with the parameter name, before any getter exists.
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        return new CustomGetter(propertyOwnerKey, storageBackend, CustomMerge.INSTANCE, this.$state);
    }
}
