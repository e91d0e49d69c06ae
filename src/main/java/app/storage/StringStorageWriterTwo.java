/*
 * Passes a new value for one fixed storage key to SerializationHelper.writeSerialized, together
 * with the String class and the Json format bound under "localStorage" plus its serializers
 * module, then returns Unit. The storage and key are set once in the constructor and reused by
 * every invocation.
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

public final class StringStorageWriterTwo extends Lambda implements Function1 {
    public final StorageBackend storage;
    public final StorageKey key;

    @Override
    public final Object invoke(Object reactors) {
        StorageBackend storageBackend = this.storage;
        StorageKey storageKey = this.key;
        // The Json binding is looked up on each call with the "localStorage" qualifier and no
        // arguments.
        StringFormat format = (StringFormat) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        StringFormat encoderProvider = format;
        // The serializers module is read from the same format that is passed as the encoder.
        SerializationHelper.writeSerialized(String.class, encoderProvider.getSerializersModule(), encoderProvider, reactors, storageBackend, storageKey);
        return Unit.INSTANCE;
    }

    public StringStorageWriterTwo(StorageBackend storage, StorageKey key) {
        super(1);
        this.storage = storage;
        this.key = key;
    }
}
