/*
 * Builds a ButtonWidgetV2Factory from a single LinkResolver argument;
 * ButtonWidgetV2FactoryResolver resolves that LinkResolver and passes it to INSTANCE.invoke.
 */
package app.widgetcollection3;

import app.widgets.factory.ButtonWidgetV2Factory;

import links.LinkResolver;

import kotlin.jvm.functions.Function1;

import qi.i_2;

public final class ButtonWidgetV2FactoryConstructor extends i_2 implements Function1 {
    public static final ButtonWidgetV2FactoryConstructor INSTANCE = new ButtonWidgetV2FactoryConstructor();

    public ButtonWidgetV2FactoryConstructor() {
        // The 1 matches invoke's single parameter, and the descriptor names the one-argument
        // constructor called below.
        super(1, ButtonWidgetV2Factory.class, "<init>", "<init>(Lcom/allevan/lorroren/links/resolver/LinkResolver;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        // An argument of any other type fails here with ClassCastException.
        LinkResolver linkResolver = (LinkResolver) argument;
        return new ButtonWidgetV2Factory(linkResolver);
    }
}
