/*
 * Predicate over binding keys that returns true for any non-null BindingKey; the recipe collector
 * hands it to the override key filter.
 */
package app.recipes;

import app.container.BindingKey;

import support.FunctionBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysTrueOverrideFilter extends FunctionBase implements Function1 {
    public static final AlwaysTrueOverrideFilter INSTANCE = new AlwaysTrueOverrideFilter();

    public AlwaysTrueOverrideFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-BindingKey argument fails the cast and a null one fails the check, so neither
        // reaches the true result.
        Intrinsics.checkNotNullParameter((BindingKey) obj, "it");
        return Boolean.TRUE;
    }
}
