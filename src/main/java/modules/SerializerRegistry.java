/*
 * Provides kotlinx-serialization's empty module as one shared constant, for use wherever a
 * SerializersModule is required.
 */
package modules;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

/** The serializers module with no contextual or polymorphic serializers (kotlinx-serialization's empty module). */
public final class SerializerRegistry {
    public static final SerializersModule INSTANCE = SerializersModuleKt.getEmptySerializersModule();

    private SerializerRegistry() {
    }
}
