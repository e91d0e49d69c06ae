/*
 * Deferred lookup of a Localizer. invoke asks the scope for the Localizer class with Unit and an
 * ArgumentsHolder built from the parameters, then passes the result through
 * DependencyResolver.resolve. The constructor's second argument is not stored.
 */
package app.widget.textonimage;

import app.util.DependencyResolver;

import kotlin.Unit;

import java.util.Arrays;

import parameters.ArgumentsHolder;

import localization.Localizer;

import scope.BindingResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class LazyParamResolver extends Lambda implements Function0 {
    public final Object[] $parameters;
    public final BindingResolver $scope;

    public LazyParamResolver(BindingResolver bindingResolver, Object obj, Object[] parameters) {
        super(0);
        this.$scope = bindingResolver;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Arrays.copyOf gives each holder its own array, so later writes to $parameters do not
        // reach a holder that has already been built.
        return DependencyResolver.resolve(this.$scope.get(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(this.$parameters, this.$parameters.length))));
    }
}
