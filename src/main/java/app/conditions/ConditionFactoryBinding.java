package app.conditions;

import di.BindingResolver;

import params.ArgumentsHolder;

import pi.p;

import qi.j_2;

/**
 * The arity of two passed to super matches l, which takes a resolver and its arguments.
 */
public final class ConditionFactoryBinding extends j_2 implements p {
    public final p<BindingResolver, ArgumentsHolder, Condition> factory;

    public ConditionFactoryBinding(p<? super BindingResolver, ? super ArgumentsHolder, Condition> function2) {
        super(2);
        this.factory = (p<BindingResolver, ArgumentsHolder, Condition>) function2;
    }

    /** The factory as a plain Function2, as the notification permission module hands it. */
    @SuppressWarnings("unchecked")
    public ConditionFactoryBinding(kotlin.jvm.functions.Function2 function2) {
        this((p<BindingResolver, ArgumentsHolder, Condition>) (resolver, args) -> (Condition) function2.invoke(resolver, args));
    }

    @Override // pi.p
    public Object l(Object bindingResolver, Object argumentsHolder) {
        BindingResolver bindingResolver2 = (BindingResolver) bindingResolver;
        ArgumentsHolder argumentsHolder2 = (ArgumentsHolder) argumentsHolder;
        // A wrapped function that returns a non-Condition fails here with ClassCastException.
        return (Condition) this.factory.l(bindingResolver2, argumentsHolder2);
    }
}
