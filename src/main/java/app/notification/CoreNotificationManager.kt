/*
 * Registers a device token by storing it when present, then fetching the record and collecting
 * that flow to completion without using its values.
 */
package app.notification

import app.notification2.RegistrationStore
import kotlinx.coroutines.flow.collect

class CoreNotificationManager(private val notifier: RegistrationStore) :
    ContentRepository {

    override val isEnabled: Boolean
        get() = notifier.isEnabled()

    override suspend fun register(deviceToken: String?) {
        deviceToken?.run(notifier::storeRecord)
        val flow = notifier.fetchRecord(deviceToken)
        flow.collect()
    }
}
