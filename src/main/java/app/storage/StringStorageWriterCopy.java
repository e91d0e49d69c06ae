/*
 * Accepts a value for one fixed key and passes it, with the String class, the serializers module
 * and the Json format resolved under "localStorage", to SerializationHelper.writeSerialized; the
 * call then returns Unit. The storage and key given to the constructor never change afterwards.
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

public final class StringStorageWriterCopy extends Lambda implements Function1 {
    public final StorageBackend storage;
    public final StorageKey key;

    @Override
    public final Object invoke(Object entity) {
        StorageBackend storageBackendObj = this.storage;
        StorageKey keyObj = this.key;
        // Looked up from ServiceLocator on each invoke, using the "localStorage" qualifier and an
        // empty argument list.
        StringFormat finalProvider = (StringFormat) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        StringFormat provider = finalProvider;
        // Module and format both come from the one resolved instance.
        SerializationHelper.writeSerialized(String.class, provider.getSerializersModule(), provider, entity, storageBackendObj, keyObj);
        return Unit.INSTANCE;
    }

    public StringStorageWriterCopy(StorageBackend storage, StorageKey key) {
        super(1);
        this.storage = storage;
        this.key = key;
    }
}
