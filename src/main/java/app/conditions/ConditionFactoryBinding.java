/*
 * Wraps a two-argument Condition builder as a raw Function2. invoke casts its untyped arguments
 * back to BindingResolver and ArgumentsHolder before delegating, so other argument types fail
 * there with ClassCastException.
 */
package app.conditions;

import di.BindingResolver;

import params.ArgumentsHolder;

import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class ConditionFactoryBinding extends j_2 implements Function2 {
    public final Function2<BindingResolver, ArgumentsHolder, Condition> factory;

    public ConditionFactoryBinding(Function2<? super BindingResolver, ? super ArgumentsHolder, Condition> function2) {
        super(2);
        // The unchecked cast only narrows the wildcard types so that invoke can pass the arguments
        // through.
        this.factory = (Function2<BindingResolver, ArgumentsHolder, Condition>) function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object bindingResolver, Object argumentsHolder) {
        BindingResolver bindingResolver2 = (BindingResolver) bindingResolver;
        ArgumentsHolder argumentsHolder2 = (ArgumentsHolder) argumentsHolder;
        return (Condition) this.factory.invoke(bindingResolver2, argumentsHolder2);
    }
}
