/*
 * Runs one update check against the OTA manager from the service locator. Each non-null item that
 * the manager's list flow emits has its content loaded in turn. Any failure, even in finding the
 * manager, ends the check with a debug log line instead of an exception.
 */
package session

import app.ota.OTAManager
import app.util.FeatureUtils
import app.util.ServiceLocator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull

/**
 * Asks the OTA server of the core config for a newer content of the project and processes it,
 * so that the next resume applies it. Without an OTA id, or when the list, the download or the
 * archive fails, the contents stay as they are.
 */
internal suspend fun ConcreteSessionManager.checkForUpdate() {
    try {
        val manager = ServiceLocator.get<OTAManager>()
        // The inner collect runs each load to completion before the next item is taken; emitted
        // values are discarded.
        manager.load(null, null).filterNotNull().collect { manager.loadContent(it, false, null).collect() }
    } catch (e: CancellationException) {
        // Cancellation is passed on so the scope can stop the check, instead of being logged as a
        // missing update.
        throw e
    } catch (e: Throwable) {
        FeatureUtils.logDebug(tag, "No OTA update: $e")
    }
}
