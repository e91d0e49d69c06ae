/*
 * Serializes a value as a generic type built from a container class and one element class, then
 * stores the text in a storage backend; write is a second name for writeValue and takes the same
 * arguments.
 */
package app.localstorage;

import app.util.DependencyResolver;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class LocalStorageHelper {
    /** writeValue, under the name the onboarding storage writes by. */
    public static void write(Class<? extends Object> elementClass, KTypeProjection.Companion companion, Class<?> containerClass, kotlinx.serialization.modules.SerializersModule module, kotlinx.serialization.StringFormat serializerProvider, Object value, StorageBackend storageBackend, PropertyOwnerKey storageKey) {
        writeValue(elementClass, companion, containerClass, module, serializerProvider, value, storageBackend, storageKey);
    }

    public static void writeValue(Class<? extends Object> elementClass, KTypeProjection.Companion companion, Class<?> containerClass, kotlinx.serialization.modules.SerializersModule module, kotlinx.serialization.StringFormat serializerProvider, Object value, StorageBackend storageBackend, PropertyOwnerKey storageKey) {
        // The type is containerClass with elementClass as its single invariant argument:
        // List.class and RemoteStateEntry.class give List<RemoteStateEntry>. That type's
        // serializer is looked up in module, and the encoded string is put under storageKey.
        storageBackend.put(storageKey, serializerProvider.encodeToString(DependencyResolver.parameterized(module, Reflection.typeOf(containerClass, companion.invariant(Reflection.typeOf(elementClass)))), value));
    }
}
