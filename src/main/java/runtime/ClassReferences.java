package runtime;

// Joins kotlin.jvm.internal.Reflection (kotlin-stdlib): static forwarders under the names the callers use. kotlinClass=getOrCreateKotlinClass.
public final class ClassReferences {
    private ClassReferences() {
    }

    public static kotlin.reflect.KClass kotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KType typeOf(Class klass) { return kotlin.jvm.internal.Reflection.typeOf(klass); }
}
