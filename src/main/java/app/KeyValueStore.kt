package app

import app.localstorage.ProjectScope
import app.notification2.NotificationRepository
import stores.notificationStorage

/** The store the push token is kept in. */
fun keyValueStore(scope: ProjectScope): NotificationRepository = notificationStorage(scope)
