/*
 * c returns a new l_2 on every call, as di.LazyKt.c does.
 */
package di;

// Joins kotlin.LazyKt (kotlin-stdlib); c=lazy.
public final class g_2 {
    private g_2() {
    }

    public static <T> di.l_2<T> c(kotlin.jvm.functions.Function0<? extends T> initializer) { return new di.l_2<>(initializer); }
}
