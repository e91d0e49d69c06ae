/*
 * Tests whether a binding key's type is the target class or a subclass of it; AspectsFactory uses
 * it to find the ServiceRegistration bindings.
 */
package app.services;

import app.container.BindingKey;

import app.ui.switchmap.TypeChecks;

import kotlin.jvm.functions.Function1;

import jvminternal.Lambda;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

public final class KeyTypeFilter extends Lambda implements Function1 {

    public final KClass targetType;


    public KeyTypeFilter(boolean includeSubtypes, KClass targetType, Function1 predicate) {
        super(1);
        this.targetType = targetType;
    }

    public final boolean invoke(BindingKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Keys of exactly the target type pass through areEqual and keys of a subtype through
        // isSubclassOf; either check is enough.
        return TypeChecks.isSubclassOf(key.type, targetType) || Intrinsics.areEqual(key.type, targetType);
    }

    @Override
    public Object invoke(Object key) {
        return this.invoke((BindingKey) key);
    }
}
