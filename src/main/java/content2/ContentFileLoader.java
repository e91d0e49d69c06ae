/*
 * Reads the custom configuration from assets through the AssetConfigSource helpers and passes the
 * text to the inherited saveConfiguration, returning whatever that call returns. Availability
 * checks go through the same helpers, and the asset path is the recipe name captured at
 * construction. loadFromFile reads through the context, not through its File argument.
 */
package content2;

import android.content.Context;

import kotlin.coroutines.Continuation;

import app.widgetcollection3.WidgetCollectionState;

import content.config.AssetConfigSource;

import kotlin.Unit;

import java.io.File;

public final class ContentFileLoader extends ContentLoaderBase implements AssetConfigSource {
    public final Context context;
    public final String key;

    public ContentFileLoader(Context context, WidgetCollectionState widgetCollectionState) {
        super(widgetCollectionState);
        this.context = context;
        // Copied after super() has run, so getAssetPath reports the recipe name that the base
        // class set.
        this.key = recipeName;
    }

    @Override // content.config.AssetConfigSource
    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        // The continuation is passed straight through, so any suspension or failure in
        // saveConfiguration reaches the caller unchanged.
        return saveConfiguration(AssetConfigSource.AssetConfigSupport.readCustomConfig(this, this.context), continuation);
    }

    @Override // content.config.AssetConfigSource
    public boolean isAvailable(Context context) {
        return AssetConfigSource.AssetConfigSupport.hasAssets(this, context);
    }

    @Override // content.config.AssetConfigSource
    public String getAssetPath() {
        return this.key;
    }
}
