package localstorage

import app.localstorage.LorroRenModule
import app.localstorage.ProjectScope
import app.permissions.PermissionsPreferences
import app.util.FeatureUtils

/** The project's "lorroRen" scope, under which its permission settings are stored. */
fun ProjectScope.storeDelegate(): LorroRenModule = FeatureUtils.wrapAsModule(this)

/** The "permissions" scope: the permissions that have been asked already. */
fun LorroRenModule.permissionSettings(): PermissionsPreferences = PermissionsPreferences(this)
