/*
 * Assets recipe that gets its configuration text through AssetConfigSupport, using the Context
 * given at construction. loadFile ignores its File argument, reads that text and feeds it to
 * applyDecodedString.
 */
package app.assets;

import android.content.Context;

import app.assets.download.AssetsSource;
import kotlin.coroutines.Continuation;

import content.config.AssetConfigSource;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.Unit;

public final class ContextAssetsRecipe extends AssetsContentRecipe implements AssetConfigSource {
    /**
     * Field initializers run after the superclass constructor, so basePath is already set and this
     * is core/assets/.
     */
    public final String assetPath = basePath;
    public final Context context;

    public ContextAssetsRecipe(Context context, AssetsSource assetsSource, AssetsRecipe holder) {
        super(assetsSource, holder);
        this.context = context;
    }

    @Override
    public boolean isAvailable(Context context) {
        return AssetConfigSource.AssetConfigSupport.hasAssets(this, context);
    }

    @Override
    public Object loadFile(File file, Continuation<? super Unit> continuation) {
        Object applyDecodedString = applyDecodedString(AssetConfigSource.AssetConfigSupport.readCustomConfig(this, this.context), continuation);
        // Passes the suspension marker up unchanged so the caller resumes later; otherwise reports
        // Unit.
        if (applyDecodedString == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return applyDecodedString;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String getAssetPath() {
        return this.assetPath;
    }
}
