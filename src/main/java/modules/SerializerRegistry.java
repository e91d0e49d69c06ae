package modules;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/** The serializers module with nothing registered (kotlinx.serialization's EmptySerializersModule), under the name NavKey reads it by. */
public final class SerializerRegistry {
    public static final SerializersModule INSTANCE = SerializersModuleBuildersKt.EmptySerializersModule();

    private SerializerRegistry() {
    }
}
