package webviewmodel

import androidx.lifecycle.ViewModel
import app.panels.PermissionManager
import versionprovider.BuildConfigProvider

/** What a web screen asks of the app: permissions (to store a download) and the platform version. */
class WebViewViewModel(
    val permissions: PermissionManager,
    val deviceInfo: BuildConfigProvider,
) : ViewModel()
