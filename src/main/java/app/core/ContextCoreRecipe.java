/*
 * Core recipe variant that reads its configuration through AssetConfigSupport using an Android
 * Context. It reports itself available when the matching assets exist.
 */
package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

import content.config.AssetConfigSource;

import java.io.File;

import kotlin.Unit;

public final class ContextCoreRecipe extends CoreRecipe implements AssetConfigSource {
    public final String assetPath;
    public final Context context;

    @Override
    public String getAssetPath() {
        return this.assetPath;
    }

    public ContextCoreRecipe(Context context, CoreConfigSource stateProvider) {
        super(stateProvider);
        this.context = context;
        // The super constructor has already run, so name is set and assetPath becomes "core".
        this.assetPath = this.name;
    }

    @Override
    public Object loadFromFile(File localConfigFile, Continuation<? super Unit> continuation) {
        // The config text is read through AssetConfigSupport and handed to the inherited
        // loadConfig, whose result is returned as is.
        final String updatedConfig = AssetConfigSupport.readCustomConfig(this, context);
        return loadConfig(updatedConfig, continuation);
    }

    @Override
    public boolean isAvailable(Context context) {
        return AssetConfigSupport.hasAssets(this, context);
    }
}
