/*
 * Defers resolution of a Localizer until invoked. Each call asks the captured resolver for a
 * Localizer under the default Unit qualifier, passes a copy of the captured arguments, and returns
 * the unwrapped result.
 */
package app.widgets.imagewidget;

import app.util.DependencyResolver;

import kotlin.jvm.functions.Function0;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import binding.ArgumentsHolder;
import resolution.BindingResolver;

import localization.Localizer;

import kotlin.Unit;

import java.util.Arrays;

public final class ResolveLambda extends Lambda implements Function0<Object> {
    public final BindingResolver $resolver;
    public final Object[] $args;

    // The identifier argument is not kept; the default identifier is always resolved.
    public ResolveLambda(BindingResolver $resolver, Object identifier, Object[] $args) {
        super(0);
        this.$resolver = $resolver;
        this.$args = $args;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object[] parameters = this.$args;
        // Copying at call time gives each holder its own array. A null $args would throw
        // NullPointerException at parameters.length.
        return DependencyResolver.unwrap(this.$resolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(parameters, parameters.length))));
    }
}
