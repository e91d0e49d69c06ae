/*
 * Builds, for a given storage key and backend, the RegistrationProvider that reads a stored
 * Registration.
 */
package app.notification2;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import qi.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFactory extends Lambda implements Function2 {

    // The arguments are not kept.
    public RegistrationFactory(Function3 selector, Object fallback) {
        super(2);
    }

    /**
     * A null key or container fails the parameter check. The provider always gets SelectSecondFn
     * and a null fallback, so a missing entry, or one that decodes to null, reads as null.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object key, Object container) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) key;
        StorageBackend storageBackend = (StorageBackend) container;
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        return new RegistrationProvider(propertyOwnerKey, storageBackend, SelectSecondFn.instance, null);
    }
}
