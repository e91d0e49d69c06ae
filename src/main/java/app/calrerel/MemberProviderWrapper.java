/*
 * Builds the MemberProvider that ProviderAdapter returns for the ViewModel binding keyed by
 * MemberProvider.class. It resolves the member repository and LocalStorage under Unit and passes
 * them, in that order, to MemberRepositoryConstructor.
 */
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
 * Has no fields, and each invoke builds a new MemberProvider.
 */
public final class MemberProviderWrapper extends Lambda implements Function2 {
    public MemberProviderWrapper(Function2 function2) {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        // The two resolve calls run in the constructor's parameter order, so the repository
        // binding is resolved before LocalStorage.
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // The repository comes from CalrerelProviderFactory. A missing "calrerelApi" secret
        // therefore surfaces here as MissingSecretException.
        return MemberRepositoryConstructor.INSTANCE.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
