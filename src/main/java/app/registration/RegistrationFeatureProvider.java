/*
 * Container provider for RegistrationFeature: when invoked it resolves local storage and the
 * configuration holder and forwards them to RegistrationFeatureFactory.INSTANCE.
 * RegistrationModule passes it to FeatureUtils.provideFeature rather than binding it with bind.
 */
package app.registration;

import app.registration2.RegistrationFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorageUrlSubstitutor;

import recipe.RegistrationConfigurationHolder;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

import app.util.DependencyResolver;

public final class RegistrationFeatureProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, RegistrationFeature> {

    // The factory argument is not kept; the shared factory instance is used instead.
    public RegistrationFeatureProvider(Function2<? super LocalStorageUrlSubstitutor, ? super RegistrationConfigurationHolder, RegistrationFeature> provider) {
        super(2);
    }

    /**
     * Both dependencies are resolved anew on every call with Unit.INSTANCE and an empty
     * ArgumentsHolder. Java evaluates arguments left to right, so the storage lookup runs first,
     * and a failure there stops the call before the holder lookup.
     */
    @Override
    public RegistrationFeature invoke(BindingResolver $this$null, ArgumentsHolder it) {
        return RegistrationFeatureFactory.INSTANCE.invoke((LocalStorageUrlSubstitutor) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))),
                (RegistrationConfigurationHolder) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
