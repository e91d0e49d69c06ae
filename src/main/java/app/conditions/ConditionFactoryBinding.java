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

    /** The factory as the modules pass it, a plain function of the resolver and its arguments. */
    public ConditionFactoryBinding(kotlin.jvm.functions.Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends Condition> function2) {
        this((p<BindingResolver, ArgumentsHolder, Condition>) function2::invoke);
    }

    @Override // pi.p
    public Object l(Object bindingResolver, Object argumentsHolder) {
        BindingResolver bindingResolver2 = (BindingResolver) bindingResolver;
        ArgumentsHolder argumentsHolder2 = (ArgumentsHolder) argumentsHolder;
        // A wrapped function that returns a non-Condition fails here with ClassCastException.
        return (Condition) this.factory.l(bindingResolver2, argumentsHolder2);
    }
}
