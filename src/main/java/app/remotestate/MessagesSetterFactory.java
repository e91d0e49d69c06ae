/*
 * Stateless factory that combines a key and a backend into a MessagesSetter; RemoteStateStorage
 * uses the shared INSTANCE.
 */
package app.remotestate;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesSetterFactory extends Lambda implements Function2 {
    public static final MessagesSetterFactory INSTANCE = new MessagesSetterFactory();

    public MessagesSetterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) obj;
        StorageBackend storageBackend = (StorageBackend) obj2;
        // Null arguments throw here, naming the parameter.
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        // The setter takes the backend first and the key second, the reverse of this method's
        // order.
        return new MessagesSetter(storageBackend, propertyOwnerKey);
    }
}
