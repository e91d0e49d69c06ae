/*
 * Collects the image service's drawable flow for the name in the given scope and sets each
 * emission on the view; cancelling the scope stops updates, and the service receives
 * !isExportImage.
 */
package app.image

import android.widget.ImageView
import app.util.ServiceLocator
import image.download.ImageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the image [mediaName] (a content image's name, or an asset's URL) from the image service
 * while [scope] lasts; an export image is shown at its full size rather than fitted to the screen.
 */
fun ImageView.loadImage(mediaName: String, scope: CoroutineScope, isExportImage: Boolean = false) {
    ServiceLocator.get<ImageService>()
        .observeDrawable(mediaName, !isExportImage, null)
        .onEach { setImageDrawable(it) }
        .launchIn(scope)
}
