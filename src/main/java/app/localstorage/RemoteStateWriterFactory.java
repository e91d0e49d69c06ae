/*
 * Creates a RemoteStateEntryWriter bound to a storage key and backend, so that each write
 * serializes the remote-state list and stores it under that key.
 */
package app.localstorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

public final class RemoteStateWriterFactory extends Lambda implements Function2<StorageKey, StorageBackend, RemoteStateEntryWriter<Object>> {
    public static final RemoteStateWriterFactory INSTANCE = new RemoteStateWriterFactory();

    @Override
    public RemoteStateEntryWriter<Object> invoke(StorageKey storageKey, StorageBackend storageBackend) {
        Intrinsics.checkNotNullParameter(storageKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        // The writer's constructor takes the backend first, hence the swapped argument order.
        return new RemoteStateEntryWriter<>(storageBackend, storageKey);
    }

    public RemoteStateWriterFactory() {
        super(2);
    }
}
