/*
 * Reads NotificationRepository's token once, at construction, and wraps it in Token.
 */
package pushtoken

import app.localstorage.StoredValue
import app.notification2.NotificationRepository
import kotlinx.coroutines.flow.StateFlow

/** The push token kept in [store]. */
class PushTokenStorage(store: NotificationRepository) {
    val token = Token(store.token)

    class Token(private val stored: StoredValue<String>) {
        var value: String
            get() = stored.value
            set(value) { stored.value = value }

        // A read-only view; the token is written only through value.
        val flow: StateFlow<String>
            get() = stored.readOnlyState
    }
}
