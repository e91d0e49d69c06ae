package utils

import app.localstorage.CoreRemoteStateModule
import app.localstorage.InstallationStore

/** The "core" scope of this installation's storage. */
fun InstallationStore.coreRemoteStateModule(): CoreRemoteStateModule = CoreRemoteStateModule(this)
