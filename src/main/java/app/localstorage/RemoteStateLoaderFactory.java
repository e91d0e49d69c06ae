/*
 * Builds a RemoteStateLoader for a storage key and backend. It wires in RemoteStateValueSelector
 * as the merge step and an empty list as the fallback, so a key with nothing stored loads as an
 * empty list.
 */
package app.localstorage;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

public final class RemoteStateLoaderFactory extends Lambda implements Function2<StorageKey, StorageBackend, RemoteStateLoader> {
    @Override
    public RemoteStateLoader invoke(StorageKey storageKey, StorageBackend storageBackend) {
        // Both the key and the container must be non-null before a loader is created.
        Intrinsics.checkNotNullParameter(storageKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        return new RemoteStateLoader(storageKey, storageBackend, RemoteStateValueSelector.INSTANCE, EmptyList.INSTANCE);
    }

    // The arguments are not kept; invoke always uses the remote state selector and an empty list.
    public RemoteStateLoaderFactory(Function3 merge, Object fallback) {
        super(2);
    }
}
