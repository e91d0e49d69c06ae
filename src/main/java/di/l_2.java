/*
 * Adds only a constructor. Its behaviour comes from stdlib.SynchronizedLazy, and implementing
 * kotlin.Lazy lets Kotlin delegate a property to it with by.
 */
package di;

import kotlin.Lazy;

// Joins kotlin.Lazy (kotlin-stdlib): the lazy value that di.g_2.c, di.LazyKt and lang.LazyKt make.
public final class l_2<T> extends stdlib.SynchronizedLazy<T> implements Lazy<T> {
    public l_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}
