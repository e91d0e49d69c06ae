/*
 * Declares the "core" storage scope that holds a list of remote-state entries. Reads go through a
 * loader that returns the stored list, or an empty list when nothing is stored. Writes serialize
 * the list back into the backend under its key.
 */
package app.localstorage;

import com.allevan.core.remotestate.RemoteStateEntry;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;

public final class CoreRemoteStateModule extends BaseScope {
    public static final KProperty<?>[] delegatedProperties = {ReflectionHelpers.reflectProperty(CoreRemoteStateModule.class, "appRemoteStateQueue", "getAppRemoteStateQueue()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final StoredValueDelegate<List<RemoteStateEntry>> property = new StoredValueDelegate<>(null, new RemoteStateLoaderFactory(RemoteStateValueSelector.INSTANCE, EmptyList.INSTANCE), RemoteStateWriterFactory.INSTANCE);

    public CoreRemoteStateModule(InstallationStore installationStore) {
        super("core", installationStore);
    }
}
