/*
 * Key predicate the recipe collector uses to find override ContentRecipe bindings; it tests only
 * the key's identity, so the kind check happens in the caller.
 */
package app.recipes;

import app.container.BindingKey;

import app.ui.switchmap.ClassHierarchy;

import support.FunctionBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public final class RecipeOverrideKeyFilter extends FunctionBase implements Function1 {
    /**
     * Class each key identity is compared with.
     */
    public final KClass kClass;

    public RecipeOverrideKeyFilter(boolean enabled, KClass kClass, Function1 predicate) {
        super(1);
        this.kClass = kClass;
    }

    // Accepts keys bound to the given class or one of its subclasses
    @Override
    public final Object invoke(Object key) {
        BindingKey k = (BindingKey) key;
        Intrinsics.checkNotNullParameter(k, "key");
        // Either the subclass test or exact equality yields true; e.g. identity ContentRecipe with
        // kClass ContentRecipe passes by equality.
        return (ClassHierarchy.isSubclassOf(k.identity, this.kClass) || Intrinsics.areEqual(k.identity, this.kClass)) && Boolean.TRUE;
    }
}
