/*
 * Accepts a BindingKey when its type matches a stored class, either through SwitchMatcher.matches
 * or by plain equality; SingletonBinding uses it to pick EventTracker bindings out of the
 * resolver.
 */
package navigation;

import app.container.BindingKey;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import app.ui.switchmap.SwitchMatcher;

public final class KeyMatchPredicate extends Lambda implements Function1<BindingKey, Boolean> {
    /**
     * The class each key's type is tested against, fixed at construction.
     */
    public final KClass $this_filterByAssignableTo;

    public KeyMatchPredicate(boolean z, KClass kClass, Function1 $receiver) {
        super(1);
        this.$this_filterByAssignableTo = kClass;
    }

    @Override
    public final Boolean invoke(BindingKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Either test alone is enough to accept the key.
        return (SwitchMatcher.matches(key.type, this.$this_filterByAssignableTo) || Intrinsics.areEqual(key.type, this.$this_filterByAssignableTo)) && true;
    }
}
