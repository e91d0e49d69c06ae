/*
 * putEntry parses json with the default Json instance and hands the listener one RemoteStateEntry
 * of the key, the parsed element, the domain and the urgency flag. Malformed json throws while
 * parsing, before the listener is called.
 */
package androidx.appcompat.widget;

import app.remotestate.RemoteStateListener;

import com.allevan.core.remotestate.RemoteStateEntry;

import kotlinx.serialization.json.Json;

/** R8-moved helper: hands a JSON-encoded value to a RemoteStateListener as one remote state entry. */
public final class ContentRepository {
    private ContentRepository() {
    }

    public static void putEntry(RemoteStateListener listener, String key, String json, RemoteStateEntry.Domain domain, boolean isUrgent) {
        listener.onEntryUpdated(new RemoteStateEntry(key, Json.Default.parseToJsonElement(json), domain, isUrgent));
    }
}
