/*
 * Builds a DrareNoFeature when the feature binding registered by DrareNoModule is resolved. It
 * resolves a TicketingProviderFactory with no arguments from the receiving resolver and passes it
 * to the feature. The ArgumentsHolder is only checked for null. DrareNoModule passes the single
 * stateless INSTANCE.
 */
package app.drareno;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

import ticketing.TicketingProviderFactory;

import app.util.DependencyResolver;

/**
 * Binding for the [DrareNoFeature]
 */
public final class FeatureBinder extends Lambda implements Function2 {
    public static final FeatureBinder INSTANCE = new FeatureBinder();

    public FeatureBinder() {
        super(2);

    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingResolver = (BindingResolver) obj;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        return new DrareNoFeature((TicketingProviderFactory) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(TicketingProviderFactory.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
