package app.calrerel;

import container.ArgumentsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localstorage.LocalStorage;

import calrerel.member.CalrerelMemberRepository;

import resolver.BindingResolver;

import app.util.DependencyResolver;

/**
 * Factory for the TicketingProvider binding under CalrerelProvider.KEY. It resolves the member
 * repository and LocalStorage under Unit.
 */
public final class CalrerelProviderWrapper extends Lambda implements Function2 {
    public CalrerelProviderWrapper(Function2 function2) {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Resolution order matches the constructor's parameter order. Resolving the repository
        // throws MissingSecretException when "calrerelApi" is absent.
        return CalrerelProviderConstructor.INSTANCE.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
