/*
 * Supplies the Condition bound under CalrerelLoggedInCondition.conditionKey. Each invoke builds a
 * new CalrerelLoggedInCondition around a BindingFactory for LocalStorage under the Unit key, using
 * the resolver it was called with.
 */
package app.calrerel;

import com.allevan.ticketing.providers.calrerel.login.conditions.CalrerelLoggedInCondition;

import container.ArgumentsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localstorage.LocalStorage;

import resolver.BindingFactory;
import resolver.BindingResolver;

/**
 * Factory for the Condition binding under CalrerelLoggedInCondition.conditionKey.
 */
public final class LoggedInConditionWrapper extends Lambda implements Function2 {
    public LoggedInConditionWrapper(Function2 function2) {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder, "params");
        // Each call yields a new condition, built the same way as in LoggedInConditionFactory.
        return new CalrerelLoggedInCondition(new BindingFactory<>(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindingResolver, Unit.INSTANCE));
    }
}
