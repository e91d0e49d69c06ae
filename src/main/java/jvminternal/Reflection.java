package jvminternal;

// Joins kotlin.jvm.internal.Reflection (kotlin-stdlib): static forwarders under the names the callers use. a=getOrCreateKotlinClass, g=typeOf.
public final class Reflection {
    private Reflection() {
    }

    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KClass a(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KType g(Class klass) { return kotlin.jvm.internal.Reflection.typeOf(klass); }
}
