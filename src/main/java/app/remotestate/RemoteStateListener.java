package app.remotestate;

import androidx.lifecycle.p;

import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Callback that takes one updated remote state entry per call.
 */
public interface RemoteStateListener extends p {
    void onEntryUpdated(RemoteStateEntry remoteStateEntry);
}
