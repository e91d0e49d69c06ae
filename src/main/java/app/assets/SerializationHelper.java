package app.assets;

import kotlinx.serialization.modules.SerializersModule;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import app.util.DependencyResolver;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.StringFormat;

public final class SerializationHelper {
    /**
     * Encodes the value with the serializer found in the module for the given class (nullable for
     * null), then stores the text under the key.
     */
    public static void writeSerialized(Class type, SerializersModule t, StringFormat serializerProvider, Object encoded, StorageBackend storageBackend, PropertyOwnerKey propertyOwnerKey) {
        // A null value (a cleared registration id, first name ...) is written as the text null.
        storageBackend.put(propertyOwnerKey, serializerProvider.encodeToString(DependencyResolver.serializerFor(t, encoded == null ? kotlin.jvm.internal.Reflection.nullableTypeOf(type) : Reflection.typeOf(type)), encoded));
    }

    /**
     * Returns the whole builder content, not just the part appended here.
     */
    public static String build(StringBuilder builder, String value, char char1) {
        return appendChar(builder, value, char1);
    }

    public static String appendChar(StringBuilder builder, String value, char char1) {
        builder.append(value);
        builder.append(char1);
        return builder.toString();
    }
}
