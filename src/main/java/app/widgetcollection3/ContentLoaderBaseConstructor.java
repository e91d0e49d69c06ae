/*
 * Builds a ContentLoaderBase from one WidgetCollectionConfigurationHolder;
 * ContentLoaderBaseResolver resolves the holder and calls INSTANCE.invoke with it.
 */
package app.widgetcollection3;

import content2.ContentLoaderBase;

import kotlin.jvm.functions.Function1;

import qi.i_2;

public final class ContentLoaderBaseConstructor extends i_2 implements Function1 {
    public static final ContentLoaderBaseConstructor INSTANCE = new ContentLoaderBaseConstructor();

    public ContentLoaderBaseConstructor() {
        // The 1 matches invoke's single parameter.
        super(1, ContentLoaderBase.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        // An argument that is not a holder throws ClassCastException here.
        WidgetCollectionConfigurationHolder configurationHolder = (WidgetCollectionConfigurationHolder) argument;
        return new ContentLoaderBase(configurationHolder);
    }
}
