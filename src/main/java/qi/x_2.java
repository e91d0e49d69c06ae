package qi;

// Joins kotlin.jvm.internal.Reflection (kotlin-stdlib): static forwarders under the names the callers use. a=getOrCreateKotlinClass, g=typeOf, f=renderLambdaToString.
public final class x_2 {
    private x_2() {
    }

    public static kotlin.reflect.KClass a(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static kotlin.reflect.KType g(Class klass) { return kotlin.jvm.internal.Reflection.typeOf(klass); }

    public static String f(kotlin.jvm.internal.Lambda lambda) { return kotlin.jvm.internal.Reflection.renderLambdaToString(lambda); }
}
