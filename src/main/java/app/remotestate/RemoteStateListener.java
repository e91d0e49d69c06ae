/*
 * Lifecycle observer with one added callback that receives a RemoteStateEntry.
 */
package app.remotestate;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.allevan.core.remotestate.RemoteStateEntry;

public interface RemoteStateListener extends DefaultLifecycleObserver {
    void onEntryUpdated(RemoteStateEntry remoteStateEntry);
}
