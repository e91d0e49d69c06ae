package c;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

// Joins R8-merged statics: I = kotlinx.serialization SerializersKt.serializer(module, type), u = androidx LifecycleOwnerKt.getLifecycleScope,
// t = the container's unwrap of a resolution (app.util.DependencyResolver.unwrap).
public final class c_2 {
    private c_2() {
    }

    public static KSerializer<Object> I(SerializersModule module, KType type) { return SerializersKt.serializer(module, type); }

    public static <T> T t(Object resolution) { return app.util.DependencyResolver.unwrap(resolution); }

    public static LifecycleCoroutineScope u(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
