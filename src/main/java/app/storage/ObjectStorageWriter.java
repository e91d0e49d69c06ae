/*
 * Encodes a new PelvaliaState, or null, as JSON text and puts it under one key, then returns Unit.
 * It uses the same nullable PelvaliaState serializer that ObjectLoader uses to read the value
 * back.
 */
package app.storage;

import app.localstorage.StorageBackend;
import app.localstorage.StorageKey;
import app.registry.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.pelvalia.localstorage.PelvaliaState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

public final class ObjectStorageWriter extends Lambda implements Function1 {
    public final StorageBackend storage;
    public final StorageKey key;

    @Override
    public final Object invoke(Object newStateForKeyOrDefault) {
        StorageBackend storageObj = this.storage;
        StorageKey keyObj = this.key;
        // The format is resolved on every call from the Json binding registered under the
        // "localStorage" qualifier, with no arguments.
        StringFormat finalProvider = (StringFormat) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        SerializationStrategy plsSerializer = DependencyResolver.serializer(finalProvider.getSerializersModule(), Reflection.nullableTypeOf(PelvaliaState.class));
        // Because the serializer is nullable, a null argument is encoded as the JSON text null,
        // and a nullable read turns that text back into null.
        String encoded = finalProvider.encodeToString(plsSerializer, newStateForKeyOrDefault);
        storageObj.put(keyObj, encoded);
        return Unit.INSTANCE;
    }

    public ObjectStorageWriter(StorageBackend storage, StorageKey key) {
        super(1);
        this.storage = storage;
        this.key = key;
    }
}
