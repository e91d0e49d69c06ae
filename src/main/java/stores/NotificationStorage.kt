package stores

import app.localstorage.InstallationStore
import app.localstorage.ProjectScope
import app.notification2.NotificationRepository

/** The notification registration and push token kept with the installation that [scope]'s storage holds. */
fun notificationStorage(scope: ProjectScope): NotificationRepository =
    NotificationRepository(InstallationStore(scope.storage))
