/*
 * Builds, for a storage key and backend, the TokenWriter that stores the token string.
 * NotificationRepository passes its single instance as the writer factory of the token value.
 */
package app.notification2;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TokenReaderFactory extends Lambda implements Function2 {

    public static final TokenReaderFactory instance = new TokenReaderFactory();
    public TokenReaderFactory() {
        super(2);
    }

    /**
     * A null key or container fails the parameter check before the writer is created.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object key, Object container) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) key;
        StorageBackend storageBackend = (StorageBackend) container;
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        return new TokenWriter(storageBackend, propertyOwnerKey);
    }
}
