package com.allevan.toolkit.di.resolver;

/**
 * A name of the container's resolver, app.resolver.BindingResolver, which implements it.
 * OnboardingFeature takes it as app.binding.BindingResolver, so it extends that name.
 */
public interface Resolver extends app.binding.BindingResolver {
}
