/*
 * Builds a MessagesGetter for a key and a backend, always with MessagesMerge and
 * EmptyList.INSTANCE as its default. A key with no stored messages therefore reads as that empty
 * list.
 */
package app.remotestate;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import collections.EmptyList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import jvm.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesGetterFactory extends Lambda implements Function2 {
    public MessagesGetterFactory(Function3 function3, Object obj) {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) obj;
        StorageBackend storageBackend = (StorageBackend) obj2;
        // A null key or backend throws here with the parameter name.
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        // The merge and default are chosen here, so all getters from this factory share
        // EmptyList.INSTANCE.
        return new MessagesGetter(propertyOwnerKey, storageBackend, MessagesMerge.INSTANCE, EmptyList.INSTANCE);
    }
}
