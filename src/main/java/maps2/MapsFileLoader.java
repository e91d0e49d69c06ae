/*
 * Reads the custom maps configuration from assets, decodes it with the decoder inherited from
 * MapsRecipe, and stores it in the repository. It repeats the work of saveConfiguration without
 * calling it.
 */
package maps2;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.allevan.maps.recipe.MapsConfiguration;

import content.config.AssetConfigSource;

import kotlin.Unit;

import java.io.File;

public final class MapsFileLoader extends MapsRecipe implements AssetConfigSource {
    public final Context context;
    public final String key;

    public MapsFileLoader(Context context, MapsRepository mapsRepository) {
        super(mapsRepository);
        this.context = context;
        // super.recipeName is "maps", so that is the asset path this loader reports.
        this.key = super.recipeName;
    }

    @Override // content.config.AssetConfigSource
    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        // If decoding throws a SerializationException, it is logged and rethrown by MapsDecoder,
        // and the repository keeps its previous configuration.
        this.repository.setConfiguration((MapsConfiguration) this.decoder.invoke(AssetConfigSource.AssetConfigSupport.readCustomConfig(this, this.context)));
        return Unit.INSTANCE;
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
