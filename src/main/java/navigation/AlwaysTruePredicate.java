/*
 * A one-argument predicate over BindingKey that accepts every key it is given, for places where a
 * key filter must let all bindings through.
 */
package navigation;

import app.container.BindingKey;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysTruePredicate extends Lambda implements Function1<BindingKey, Boolean> {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    public AlwaysTruePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(BindingKey bindingKey) {
        // A null key throws here instead of returning true.
        Intrinsics.checkNotNullParameter(bindingKey, "it");
        return Boolean.TRUE;
    }
}
