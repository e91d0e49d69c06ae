/*
 * Container provider for the registration form: each invocation resolves local storage and the
 * root-view fragment provider, then builds a RegistrationFormPresenter through
 * RootLayoutStorageFactory.INSTANCE. RegistrationModule binds it as the PROVIDER for
 * RegistrationForm with Unit.INSTANCE, the same pair RegistrationViewModelProvider resolves.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorageUrlSubstitutor;

import registration.RegistrationFormPresenter;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

import app.rootview.RootViewFragmentProvider;

import app.util.DependencyResolver;

public final class RootLayoutStorageProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, RegistrationFormPresenter> {

    // The factory argument is not kept; the shared factory instance is used instead.
    public RootLayoutStorageProvider(Function2<? super LocalStorageUrlSubstitutor, ? super RootViewFragmentProvider, RegistrationFormPresenter> provider) {
        super(2);
    }

    /**
     * Both lookups use Unit.INSTANCE and an empty ArgumentsHolder. The incoming it is not passed
     * on, so caller arguments cannot change which storage or provider is used.
     */
    @Override
    public RegistrationFormPresenter invoke(BindingResolver $this$null, ArgumentsHolder it) {
        return RootLayoutStorageFactory.INSTANCE.invoke((LocalStorageUrlSubstitutor) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))),
                (RootViewFragmentProvider) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(RootViewFragmentProvider.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
