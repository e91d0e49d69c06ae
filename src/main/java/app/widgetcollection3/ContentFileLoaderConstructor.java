/*
 * Builds a ContentFileLoader from a Context and a WidgetCollectionConfigurationHolder, in that
 * order; ContentFileLoaderResolver resolves both and passes them to INSTANCE.invoke.
 */
package app.widgetcollection3;

import android.content.Context;

import content2.ContentFileLoader;

import kotlin.jvm.functions.Function2;

import qi.i_2;

public final class ContentFileLoaderConstructor extends i_2 implements Function2 {
    public static final ContentFileLoaderConstructor INSTANCE = new ContentFileLoaderConstructor();

    public ContentFileLoaderConstructor() {
        // The 2 matches invoke's two parameters, and the descriptor lists them in the same order
        // as first and second.
        super(2, ContentFileLoader.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V", 0);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Passing the two values swapped would throw ClassCastException on this first cast.
        Context context = (Context) first;
        WidgetCollectionConfigurationHolder configurationHolder = (WidgetCollectionConfigurationHolder) second;
        return new ContentFileLoader(context, configurationHolder);
    }
}
