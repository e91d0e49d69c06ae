/*
 * Builds a CardAdWidgetFactory from a single ImageService argument; CardAdWidgetFactoryResolver
 * resolves that service and passes it to INSTANCE.invoke.
 */
package app.widgetcollection3;

import app.widgets.factory.CardAdWidgetFactory;

import image.download.ImageService;

import kotlin.jvm.functions.Function1;

import qi.i_2;

public final class CardAdWidgetFactoryConstructor extends i_2 implements Function1 {
    public static final CardAdWidgetFactoryConstructor INSTANCE = new CardAdWidgetFactoryConstructor();

    public CardAdWidgetFactoryConstructor() {
        // The 1 matches invoke's single parameter, and the descriptor names the one-argument
        // constructor called below.
        super(1, CardAdWidgetFactory.class, "<init>", "<init>(Lcom/allevan/lorroren/imageservice/ImageService;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        // A non-ImageService argument throws ClassCastException here.
        ImageService imageService = (ImageService) argument;
        return new CardAdWidgetFactory(imageService);
    }
}
