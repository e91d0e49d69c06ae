/*
 * Runs one inbox fetch for the view model and reports progress through stateFlow: Loading first,
 * then Error on failure. Otherwise the items are saved to project storage as a set, and Empty or
 * Loaded follows.
 */
package app.inbox

import androidx.appcompat.widget.k_2
import app.util.FeatureUtils
import com.allevan.lorroren.inbox.Notifications
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import localstorage.LocalStorageProperty
import app.inbox.NotificationsViewModel.NotificationsState

/** The offline notifications of the current project, as groupByDay reads them. */
internal val NotificationsViewModel.offlineItems: LocalStorageProperty<Set<Notifications.Notification>>
    get() = k_2.i(FeatureUtils.wrapAsJ(localStorage.projectStorage)).state()

/**
 * Fetches the notifications at [key], the inbox API's URL, and keeps them as the offline items that
 * groupByDay reads; [NotificationsViewModel.state] tells Loading, then Loaded or Empty, or Error.
 * When the fetch fails, the offline items stay as they were.
 */
suspend fun NotificationsViewModel.loadNotifications(key: String) {
    stateFlow.emit(NotificationsState.NotificationsStateLoading.INSTANCE)
    val notifications = try {
        notificationsManager.fetchNotifications(key).first()
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown before the catch-all, so a cancelled load stops instead of
        // showing Error.
        throw cancellation
    } catch (failure: Throwable) {
        stateFlow.emit(NotificationsState.NotificationsStateError(failure))
        return
    }
    // Saving comes before the final state, so anyone reacting to Loaded reads the new items; toSet
    // drops equal duplicates.
    offlineItems.setValue(notifications.items.toSet())
    stateFlow.emit(
        if (notifications.items.isEmpty()) NotificationsState.NotificationsStateEmpty.INSTANCE
        else NotificationsState.NotificationsStateLoaded.INSTANCE
    )
}
