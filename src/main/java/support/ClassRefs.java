package support;

// Joins kotlin.jvm.internal.Reflection (kotlin-stdlib): static forwarders under the names the callers use. forClass=getOrCreateKotlinClass.
public final class ClassRefs {
    private ClassRefs() {
    }

    public static kotlin.reflect.KClass forClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
}
