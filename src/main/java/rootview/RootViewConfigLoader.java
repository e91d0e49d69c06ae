package rootview;

import android.content.Context;

import kotlin.coroutines.Continuation;

import app.rootview.RootViewConfigurationHolder;

import com.allevan.lorroren.rootview.RootViewConfiguration;

import content.config.AssetConfigSource;

import kotlin.Unit;

import java.io.File;

/**
 * Reads the root view configuration from bundled assets and publishes it through the shared
 * holder.
 */
public final class RootViewConfigLoader extends RootViewLoaderBase implements AssetConfigSource {
    public final Context context;
    public final String key;

    public RootViewConfigLoader(Context context, RootViewConfigurationHolder holder) {
        super(holder);
        this.context = context;
        // The asset path is the inherited recipe name.
        this.key = recipeName;
    }

    @Override // content.config.AssetConfigSource
    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        String readCustomConfig = AssetConfigSource.AssetConfigSupport.readCustomConfig(this, this.context);
        RootViewConfiguration configuration;
        RootViewConfigurationHolder holder;

        holder = this.holder;
        // If decoding throws, the exception propagates before the holder is touched, so the
        // previous configuration stays in place.
        configuration = (RootViewConfiguration) this.decoder.invoke(readCustomConfig);
        // The field is set before the flow emits. A collector that reads holder.configuration on
        // emission therefore already sees the new value.
        holder.configuration = configuration;
        holder.configurationFlow.setValue(configuration);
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
