package inbox.ui

import com.allevan.lorroren.inbox.Notifications.Notification
import localstorage.LocalStorageProperty

/** The offline notifications that the inbox's stored value holds. */
internal val LocalStorageProperty<Set<Notification>>.notifications: Set<Notification>
    get() = value
