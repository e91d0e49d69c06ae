package app.registration;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorageUrlSubstitutor;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

import app.util.DependencyResolver;

/**
 * Builds the registered condition from resolved local storage; it is bound under
 * PelvaliaRegisteredCondition.KEY through ServiceProviderAdapter.
 */
public final class RegisteredConditionProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, PelvaliaRegisteredCondition> {

    // The factory argument is not kept; the shared factory instance is used instead.
    public RegisteredConditionProvider(Function1<? super LocalStorageUrlSubstitutor, PelvaliaRegisteredCondition> factory) {
        super(2);
    }

    /**
     * Local storage is resolved with Unit and empty arguments on every call, and each condition is
     * new. The incoming arguments are not passed on.
     */
    @Override
    public PelvaliaRegisteredCondition invoke(BindingResolver $this$null, ArgumentsHolder it) {
        return RegisteredConditionFactory.INSTANCE.invoke((LocalStorageUrlSubstitutor) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
