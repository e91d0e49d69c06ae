/*
 * Concrete RemoteStateEntry whose constructor passes three nulls and false to its parent.
 */
package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

public final class RemoteStateEntryBase extends RemoteStateEntry {
    protected RemoteStateEntryBase() {
        super(null, null, null, false);
    }
}
