/*
 * Points the editorial page resolver at the asset config overrides file and reports whether assets
 * exist for a context. It serves as an asset config source whose asset path is the name set in the
 * constructor.
 */
package app.files;

import android.content.Context;

import content.config.AssetConfigSource;

import editorial.EditorialPageResolver;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LocalFileStore extends FileStoreBase implements AssetConfigSource {
    public final Context context;
    public final EditorialPageResolver writer;

    public LocalFileStore(Context context, EditorialPageResolver writer) {
        super(writer);
        this.context = context;
        this.writer = writer;
        this.name = DEFAULT_NAME;
    }
    public final String name;
    @Override
    public Object writeFile(File file, Continuation<? super Unit> continuation) {
        // The passed file is never used. The base path comes from the overrides file that the
        // support helper resolves for this source and context. Unit is returned directly, so the
        // call completes without suspending.
        writer.setBasePath(AssetConfigSource.AssetConfigSupport.overridesFile(this, context).getPath());
        return Unit.INSTANCE;
    }

    @Override
    public boolean isAvailable(Context context) {
        return AssetConfigSource.AssetConfigSupport.hasAssets(this, context);
    }

    @Override
    public String getAssetPath() {
        // Always the default name assigned in the constructor.
        return name;
    }
}
