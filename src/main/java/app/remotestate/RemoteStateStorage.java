/*
 * Local storage scope named "remoteState" with three stored properties: the messages list, the
 * dispatches list and the custom remote state. Each is a StoredValueDelegate built from a getter
 * factory and a setter factory. The getters decode JSON from the backend and the setters encode it
 * back. Both lists default to an empty list, and the custom state defaults to a new
 * CustomRemoteState.
 */
package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.models.CustomRemoteState;

import app.localstorage.BaseScope;
import app.localstorage.LorroRenModule;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValue;
import app.localstorage.StoredValueDelegate;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.reflect.KProperty;

public final class RemoteStateStorage extends BaseScope {
    /**
     * Property descriptors in a fixed order: 0 messages, 1 dispatches, 2 custom. getMessages reads
     * index 0, so reordering this array changes which property it uses.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ReflectionHelpers.reflectProperty(RemoteStateStorage.class, "messages", "getMessages$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0), ReflectionHelpers.reflectProperty(RemoteStateStorage.class, "dispatches", "getDispatches$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0), ReflectionHelpers.reflectProperty(RemoteStateStorage.class, "custom", "getCustom$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final StoredValueDelegate<List<RemoteStateEntry>> messagesProperty;
    public final StoredValueDelegate<List<RemoteStateEntry>> dispatchesProperty;
    public final StoredValueDelegate<CustomRemoteState> customProperty;

    public RemoteStateStorage(LorroRenModule lorroRenModule) {
        super("remoteState", lorroRenModule);
        EmptyList emptyList = EmptyList.INSTANCE;
        MessagesMerge messagesMerge = MessagesMerge.INSTANCE;
        StoredValueDelegate<List<RemoteStateEntry>> storedValueDelegate = new StoredValueDelegate<>(null, new MessagesGetterFactory(messagesMerge, emptyList), MessagesSetterFactory.INSTANCE);
        this.messagesProperty = storedValueDelegate;
        this.dispatchesProperty = new StoredValueDelegate<>(null, new DispatchesGetterFactory(DispatchesMerge.INSTANCE, emptyList), DispatchesSetterFactory.INSTANCE);
        // The default CustomRemoteState is created once per storage instance, and every custom
        // getter from this factory shares it.
        this.customProperty = new StoredValueDelegate<>(null, new CustomGetterFactory(CustomMerge.INSTANCE, new CustomRemoteState()), CustomSetterFactory.INSTANCE);
    }

    /** The entries waiting to be sent (RemoteStateQueue keeps them), stored under "messages". */
    public final StoredValue<List<RemoteStateEntry>> getMessages() {
        // The delegate is resolved with this scope as owner and the descriptor at index 0.
        return messagesProperty.getValue(this, properties[0]);
    }
}
