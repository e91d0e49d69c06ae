/*
 * Wraps the image service for loads by url; the ServiceLocator property builds a new loader on
 * each read.
 */
package app.images

import android.graphics.drawable.Drawable
import app.util.ServiceLocator
import image.download.ImageService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Loads an image by its url through the image service (the content's images); null without a url. */
class ImageLoader(private val images: ImageService) {
    /**
     * A null url yields a one-value flow of null, so collectors still get a result.
     */
    fun load(url: String?, colorize: Boolean): Flow<Drawable?> =
        if (url == null) flowOf(null) else images.observeDrawable(url, colorize, null)
}

/** The image loader over the container's image service. */
val ServiceLocator.imageLoader: ImageLoader get() = ImageLoader(get())
