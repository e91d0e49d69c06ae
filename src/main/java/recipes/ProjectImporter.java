/*
 * Applies a recipe config read from app assets, using the context given at construction.
 * Availability is checked against the caller's context, while an import uses the stored one.
 */
package recipes;

import android.content.Context;

import app.colors.ColorThemeProvider;
import content.config.AssetConfigSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProjectImporter extends RecipeProviderImpl implements AssetConfigSource {

    public final Context context;

    public final String tag;

    public ProjectImporter(Context context, ColorThemeProvider colorThemeProvider) {
        super(colorThemeProvider);
        this.context = context;
        // Captures the inherited assetPath once at construction; getAssetPath returns this
        // captured value.
        this.tag = assetPath;
    }

    @Override
    public Object importFile(File file, Continuation<? super Unit> continuation) {
        // The given file is ignored; the config is read from this importer's own context.
        return applyConfig(AssetConfigSource.AssetConfigSupport.readCustomConfig(this, this.context), continuation);
    }

    @Override
    public boolean isAvailable(Context context) {
        // Checks the context passed in, not the stored one.
        return AssetConfigSource.AssetConfigSupport.hasAssets(this, context);
    }

    @Override
    public String getAssetPath() {
        return this.tag;
    }
}
