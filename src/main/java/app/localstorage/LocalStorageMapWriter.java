/*
 * Stores a map of string keys to nullable string values as text under one fixed key. Each call
 * resolves the Json format bound under the "localStorage" qualifier, encodes the map with it and
 * puts the resulting string into the backend.
 */
package app.localstorage;

import app.inject.BindingResolver;
import app.inject.parameter.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.ServiceLocator;
import java.util.Arrays;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class LocalStorageMapWriter extends Lambda implements Function1<Map<String, ? extends String>, Unit> {

    public final StorageBackend container;

    public final StorageKey key;

    @Override
    public Unit invoke(Map<String, ? extends String> map) {
        Class<kotlinx.serialization.json.Json> formatClass = kotlinx.serialization.json.Json.class;

        BindingResolver bindingResolver = ServiceLocator.current();
        Object[] arguments = new Object[0];
        Class<Map> mapClass = Map.class;
        // The format is resolved again from the current service locator on every call, with an
        // empty parameter list, instead of being kept in a field.
        final kotlinx.serialization.StringFormat serializerProvider = (kotlinx.serialization.StringFormat) DependencyResolver.resolve(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(formatClass), "localStorage", new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
        // Declaring the value type as nullable String lets null entries encode; a map of "a" to
        // "1" and "b" to null becomes a JSON object with a null b member.
        container.put(key, serializerProvider.encodeToString(DependencyResolver.parameterized(serializerProvider.getSerializersModule(), Reflection.typeOf(mapClass, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)), KTypeProjection.Companion.invariant(Reflection.nullableTypeOf(String.class)))), map));
        return Unit.INSTANCE;
    }

    public LocalStorageMapWriter(StorageBackend storageBackend, StorageKey storageKey) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.container = storageBackend;
        this.key = storageKey;
    }
}
