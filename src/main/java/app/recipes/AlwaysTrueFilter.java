/*
 * Predicate over binding keys that returns true for any non-null BindingKey.
 */
package app.recipes;

import app.container.BindingKey;

import support.FunctionBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysTrueFilter extends FunctionBase implements Function1 {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    public AlwaysTrueFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails on a non-BindingKey argument and the check throws on null, so only a real
        // key reaches the true result.
        Intrinsics.checkNotNullParameter((BindingKey) obj, "it");
        return Boolean.TRUE;
    }
}
