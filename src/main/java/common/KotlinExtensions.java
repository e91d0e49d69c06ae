/*
 * Collects static helpers for Java callers. They unwrap a container resolution pair, get a
 * lifecycle owner's coroutine scope, and look up a type's serializer in a serializers module.
 */
package common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.reflect.KType;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * R8-merged statics: the value of a container resolution (the container's (key, value) pair),
 * LifecycleOwnerKt.getLifecycleScope and SerializersKt.serializer.
 */
public final class KotlinExtensions {
    private KotlinExtensions() {
    }

    /**
     * A null second element counts as nothing bound, so callers get either a non-null value or an
     * exception. For example, the pair (SomeKey, null) throws "Nothing is bound for SomeKey".
     */
    public static <T> T require(Pair<?, ? extends T> resolution) {
        T value = resolution.getSecond();
        if (value == null) {
            throw new IllegalStateException("Nothing is bound for " + resolution.getFirst());
        }
        return value;
    }

    /**
     * The scope is tied to the owner's lifecycle and is cancelled when that lifecycle is
     * destroyed.
     */
    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Throws SerializationException when the module has no serializer for the type.
     */
    public static KSerializer<Object> serializer(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
