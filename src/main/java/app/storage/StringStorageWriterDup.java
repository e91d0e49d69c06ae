/*
 * Hands a value meant for one storage key to SerializationHelper.writeSerialized along with the
 * String class, the "localStorage" Json format and that format's serializers module, and returns
 * Unit. Each instance keeps the storage backend and key it was built with, so all writes through
 * it target that key.
 */
package app.storage;

import app.assets.SerializationHelper;
import app.localstorage.StorageBackend;
import app.localstorage.StorageKey;
import app.registry.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

public final class StringStorageWriterDup extends Lambda implements Function1 {
    public final StorageBackend storage;
    public final StorageKey key;

    @Override
    public final Object invoke(Object layoutManager) {
        StorageBackend storageMaybeNull = this.storage;
        StorageKey appContext = this.key;
        // Resolved anew on every call under the "localStorage" qualifier, with no arguments.
        StringFormat provider = (StringFormat) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        StringFormat state = provider;
        // The format and its serializers module are taken from the same resolved instance.
        SerializationHelper.writeSerialized(String.class, state.getSerializersModule(), state, layoutManager, storageMaybeNull, appContext);
        return Unit.INSTANCE;
    }

    public StringStorageWriterDup(StorageBackend storage, StorageKey key) {
        super(1);
        this.storage = storage;
        this.key = key;
    }
}
