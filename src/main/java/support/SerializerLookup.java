/*
 * Static forwarders to DependencyResolver: one unwraps a resolution into a value, and the other
 * looks up a serializer for a type in a module.
 */
package support;

import app.util.DependencyResolver;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;

/** Names of DependencyResolver's unwrap and serializer lookup. */
public final class SerializerLookup {
    private SerializerLookup() {
    }

    /**
     * T comes from the call site; the value itself is whatever DependencyResolver.unwrap returns.
     */
    public static <T> T requireValue(Object resolution) {
        return DependencyResolver.unwrap(resolution);
    }

    public static KSerializer<Object> serializer(SerializersModule module, KType type) {
        return DependencyResolver.serializer(module, type);
    }
}
