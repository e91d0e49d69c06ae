/*
 * Builds the TokenProvider that reads the stored token string for a key and backend, carrying the
 * default token given at construction.
 */
package app.notification2;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import qi.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TokenProviderFactory extends Lambda implements Function2 {

    public final Object defaultToken;

    /**
     * Only defaultToken is kept; the selector argument is dropped, and every provider uses
     * SelectSecondFn2.
     */
    public TokenProviderFactory(Function3 selector, Object defaultToken) {
        super(2);
        this.defaultToken = defaultToken;
    }

    /**
     * The key and container must be non-null, or the parameter check throws before any provider
     * exists.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object key, Object container) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) key;
        StorageBackend storageBackend = (StorageBackend) container;
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        return new TokenProvider(propertyOwnerKey, storageBackend, SelectSecondFn2.instance, defaultToken);
    }
}
