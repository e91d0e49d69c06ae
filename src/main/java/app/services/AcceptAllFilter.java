/*
 * Predicate that accepts every BindingKey and rejects null through checkNotNullParameter; the
 * generic invoke casts, so an argument of another type throws ClassCastException.
 */
package app.services;

import app.container.BindingKey;

import kotlin.jvm.functions.Function1;

import jvminternal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptAllFilter extends Lambda implements Function1 {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    public AcceptAllFilter() {
        super(1);
    }

    public final boolean invoke(BindingKey it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    @Override
    public Object invoke(Object key) {
        return this.invoke((BindingKey) key);
    }
}
