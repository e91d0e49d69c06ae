/*
 * lazy and c are interchangeable: each wraps the initializer in a new l_2.
 */
package di;

// Joins kotlin.LazyKt (kotlin-stdlib); c=lazy.
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> di.l_2<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) { return new di.l_2<>(initializer); }

    public static <T> di.l_2<T> c(kotlin.jvm.functions.Function0<? extends T> initializer) { return new di.l_2<>(initializer); }
}
