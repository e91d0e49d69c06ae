package runtime;

// Joins kotlin.jvm.internal.Reflection (kotlin-stdlib): static forwarders under the names the callers use. classOf=getOrCreateKotlinClass.
public final class TypeRefs {
    private TypeRefs() {
    }

    public static kotlin.reflect.KClass classOf(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KType typeOf(Class klass) { return kotlin.jvm.internal.Reflection.typeOf(klass); }
}
