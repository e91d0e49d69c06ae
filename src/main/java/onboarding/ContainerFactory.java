/*
 * Turns a property owner key and a storage backend into the LocalStorageWriter that saves a value
 * for that key.
 */
package onboarding;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContainerFactory extends Lambda implements Function2 {
    public static final ContainerFactory INSTANCE = new ContainerFactory();

    @Override
    public Object invoke(Object o, Object o1) {
        // Arguments arrive key first and container second and are swapped for the writer's
        // constructor; a wrong type throws ClassCastException before the null checks run.
        PropertyOwnerKey key = (PropertyOwnerKey) o;
        StorageBackend container = (StorageBackend) o1;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new LocalStorageWriter(container, key);
    }

    public ContainerFactory() {
        super(2);
    }
}
