/*
 * Location recipe that reads its configuration text through an Android Context and passes it to
 * update. It exposes the inherited route path as its asset path and delegates the availability
 * check to the default AssetConfigSource implementation.
 */
package app.location2;

import android.content.Context;

import content.config.AssetConfigSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import store.ConfigHolder;

public final class ContextLocationRecipe extends LocationRecipe implements AssetConfigSource {

    public final Context context;
    public final String assetPath;

    public ContextLocationRecipe(Context context, ConfigHolder configHolder) {
        super(configHolder);
        this.context = context;
        // routePath is initialised by the superclass before this body runs, so assetPath becomes
        // "core/location".
        assetPath = routePath;
    }

    @Override
    public Object loadFromAssets(File file, Continuation<? super Unit> continuation) {
        // The content is read through the context; the given file is not used.
        return update(AssetConfigSource.DefaultImpls.readContent(this, context), continuation);
    }

    @Override
    public boolean isAvailable(Context context) {
        return AssetConfigSource.DefaultImpls.isAvailable(this, context);
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }
}
