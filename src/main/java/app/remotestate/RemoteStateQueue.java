/*
 * Thread-safe queue of remote state entries mirrored to a stored list. The constructor fills the
 * queue from the stored value. publish writes the queue's current contents back through the
 * property's setter and into its observable state. contains and remove are overridden to reject
 * non-entry objects before reaching the parent.
 */
package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import app.localstorage.StoredValue;

import collections.CollectionUtils;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteStateQueue extends ConcurrentLinkedQueue<RemoteStateEntry> {
    public final StoredValue<List<RemoteStateEntry>> property;

    public final void publish() {
        StoredValue<List<RemoteStateEntry>> storedValue = this.property;
        // The same list object goes to both the setter and the state.
        List<RemoteStateEntry> entries = CollectionUtils.toList(this);
        // The value is persisted first. If the setter throws, the in-memory state keeps its old
        // value.
        storedValue.setter.invoke(entries);
        storedValue.state.setValue(entries);
    }

    // Non-null objects that are not entries can never be in the queue.
    @Override
    public final boolean contains(Object obj) {
        // Null is passed on to ConcurrentLinkedQueue, which returns false for null.
        if (obj == null ? false : !(obj instanceof RemoteStateEntry)) {
            return false;
        }
        return super.contains((RemoteStateEntry) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof RemoteStateEntry)) {
            return false;
        }
        return super.remove((RemoteStateEntry) obj);
    }

    public RemoteStateQueue(StoredValue<List<RemoteStateEntry>> storedValue) {
        Intrinsics.checkNotNullParameter(storedValue, "property");
        this.property = storedValue;
        // Loads the stored entries once here. ConcurrentLinkedQueue.addAll throws
        // NullPointerException if the list holds a null element.
        addAll(storedValue.getValue());
    }
}
