/*
 * Resolves a Localizer from the binding resolver on every call, with the Unit qualifier and a
 * fresh copy of the stored arguments, and unwraps the result through DependencyResolver.unwrap.
 */
package app.widgets;

import kotlin.Unit;

import java.util.Arrays;

import registry.ArgumentsHolder;

import localization.Localizer;

import app.util.DependencyResolver;

import resolution.BindingResolver;

import kotlin.jvm.functions.Function0;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigProvider extends Lambda implements Function0 {
    public final Object[] args;

    public final BindingResolver resolver;

    public ConfigProvider(BindingResolver bindingResolver, Object obj, Object[] args) {
        super(0);
        this.resolver = bindingResolver;
        this.args = args;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DependencyResolver.unwrap(this.resolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(this.args, this.args.length))));
    }
}
