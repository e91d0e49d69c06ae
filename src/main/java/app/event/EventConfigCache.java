/*
 * Event configuration cache that also acts as an AssetConfigSource: it keeps the Context and
 * FileStorage it was built with, passes the storage and an EventConfigHolder to BaseEventCache,
 * and delegates asset checks and the overrides-file location to
 * AssetConfigSource.AssetConfigSupport.
 */
package app.event;

import android.content.Context;

import app.eventmodule.FileStorage;

import app.util.DependencyResolver;

import content.config.AssetConfigSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventConfigCache extends BaseEventCache implements AssetConfigSource {

    public final String path;
    public final Context context;
    public final FileStorage storage;

    public EventConfigCache(
            Context context,
            FileStorage storage,
            EventConfigHolder eventConfigCache
    ) {
        super(storage, eventConfigCache);

        this.context = context;
        this.storage = storage;
        this.path = d;
    }

    @Override
    public Object importFile(File inputFile, Continuation<? super Unit> continuation) {
        // storage.store is given the overrides-file path that AssetConfigSupport derives from this
        // source and the Context stored at construction, converted by DependencyResolver.toPath.
        Object result = this.storage.store(DependencyResolver.toPath(AssetConfigSource.AssetConfigSupport.overridesFile(this, context)), continuation);
        // Follows the coroutine convention: COROUTINE_SUSPENDED is passed back so the caller
        // suspends, and any other result of store is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public String getAssetPath() {
        return path;
    }

    @Override
    public boolean isAvailable(Context context) {
        // Checks assets with the Context passed in here, not the one stored at construction.
        return AssetConfigSource.AssetConfigSupport.hasAssets(this, context);
    }
}
