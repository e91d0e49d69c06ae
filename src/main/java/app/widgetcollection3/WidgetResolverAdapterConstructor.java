/*
 * Builds a WidgetResolverAdapter from one WidgetResolver; WidgetResolverAdapterResolver resolves
 * that WidgetResolver and passes it to INSTANCE.invoke.
 */
package app.widgetcollection3;

import adapter.WidgetResolverAdapter;

import kotlin.jvm.functions.Function1;

import qi.i_2;

import resolver.WidgetResolver;

public final class WidgetResolverAdapterConstructor extends i_2 implements Function1 {
    public static final WidgetResolverAdapterConstructor INSTANCE = new WidgetResolverAdapterConstructor();

    public WidgetResolverAdapterConstructor() {
        // The 1 matches invoke's single parameter, and the descriptor names the one-argument
        // constructor called below.
        super(1, WidgetResolverAdapter.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetResolver;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        // An argument of another type throws ClassCastException here.
        WidgetResolver widgetResolver = (WidgetResolver) argument;
        return new WidgetResolverAdapter(widgetResolver);
    }
}
