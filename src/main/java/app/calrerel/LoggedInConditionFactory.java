/*
 * Builds a CalrerelLoggedInCondition from the binding resolver passed to invoke. The condition
 * gets a BindingFactory over LocalStorage and the Unit key instead of an already resolved
 * LocalStorage.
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

public final class LoggedInConditionFactory extends Lambda implements Function2 {
    public static final LoggedInConditionFactory INSTANCE = new LoggedInConditionFactory();

    public LoggedInConditionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindCondition");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // LocalStorage is not resolved at this point. The condition receives the resolver through
        // the factory, together with the type and the key to resolve it with.
        return new CalrerelLoggedInCondition(new BindingFactory<>(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindingResolver, Unit.INSTANCE));
    }
}
