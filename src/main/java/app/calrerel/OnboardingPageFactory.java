/*
 * Factory for the OnboardingLayoutFactory binding under OnboardingLayout.pageKey. It resolves
 * Secrets under Unit, looks up the "calrerelApi" entry, and returns a new OnboardingLayout when
 * that lookup is non-null.
 */
package app.calrerel;

import container.ArgumentsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolver.BindingResolver;

import secrets.MissingSecretException;
import secrets.Secrets;

import ui.OnboardingLayout;

import app.util.DependencyResolver;

/**
 * Builds the onboarding layout only when the "calrerelApi" secret is present.
 */
public final class OnboardingPageFactory extends Lambda implements Function2 {
    public static final OnboardingPageFactory INSTANCE = new OnboardingPageFactory();

    public OnboardingPageFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Only a null lookup counts as missing. The secret's value is not passed to the layout.
        if (((Secrets) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Secrets.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])))).getSecret("calrerelApi") != null) {
            return new OnboardingLayout();
        }
        // CalrerelProviderFactory throws the same exception with the same message, so callers see
        // one failure type for the missing secret.
        throw new MissingSecretException("calrerelApi secret missing", null, 2);
    }
}
