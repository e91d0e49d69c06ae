/*
 * Builds a WidgetCollectionFeature from one WidgetCollectionResolver;
 * WidgetCollectionFeatureResolver resolves that resolver and passes it to INSTANCE.invoke.
 */
package app.widgetcollection3;

import kotlin.jvm.functions.Function1;

import qi.i_2;

import resolver.WidgetCollectionResolver;

public final class WidgetCollectionFeatureConstructor extends i_2 implements Function1 {
    public static final WidgetCollectionFeatureConstructor INSTANCE = new WidgetCollectionFeatureConstructor();

    public WidgetCollectionFeatureConstructor() {
        // The 1 matches invoke's single parameter, and the descriptor names the one-argument
        // constructor called below.
        super(1, WidgetCollectionFeature.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetCollectionResolver;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        // An argument of another type throws ClassCastException here.
        WidgetCollectionResolver widgetCollectionResolver = (WidgetCollectionResolver) argument;
        return new WidgetCollectionFeature(widgetCollectionResolver);
    }
}
