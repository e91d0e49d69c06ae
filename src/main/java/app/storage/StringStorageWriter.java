/*
 * Takes a new String value for one storage key and hands it, together with the String class, the
 * "localStorage"-qualified Json format and its serializers module, to
 * SerializationHelper.writeSerialized, then returns Unit. The storage and key are fixed at
 * construction, so each instance serves exactly one key.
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

public final class StringStorageWriter extends Lambda implements Function1 {
    public final StorageBackend storage;
    public final StorageKey key;

    @Override
    public final Object invoke(Object stringNewValueOrDefault) {
        StorageBackend storage = this.storage;
        StorageKey key = this.key;
        // The format is resolved on every call, not cached, under the "localStorage" qualifier
        // with no arguments.
        StringFormat decoder = (StringFormat) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        StringFormat serializerProvider = decoder;
        // The serializers module passed here comes from the same format instance that is passed
        // alongside it.
        SerializationHelper.writeSerialized(
                String.class,
                serializerProvider.getSerializersModule(),
                decoder,
                stringNewValueOrDefault,
                storage,
                key
        );
        return Unit.INSTANCE;
    }

    public StringStorageWriter(StorageBackend storage, StorageKey key) {
        super(1);
        this.storage = storage;
        this.key = key;
    }
}
