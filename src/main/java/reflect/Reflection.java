package reflect;

// Joins kotlin.jvm.internal.Reflection (kotlin-stdlib): static forwarders under the names the callers use. kotlinClass=getOrCreateKotlinClass, createType=typeOf.
public final class Reflection {
    private Reflection() {
    }

    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KClass kotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KType typeOf(Class klass) { return kotlin.jvm.internal.Reflection.typeOf(klass); }

    public static kotlin.reflect.KType typeOf(Class klass, kotlin.reflect.KTypeProjection argument) { return kotlin.jvm.internal.Reflection.typeOf(klass, argument); }

    public static kotlin.reflect.KType createType(Class klass) { return kotlin.jvm.internal.Reflection.typeOf(klass); }
}
