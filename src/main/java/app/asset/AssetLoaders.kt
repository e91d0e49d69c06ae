/*
 * Builds image loaders on the ImageService the service locator binds; each loader only forwards
 * its loads to observeDrawable.
 */
package app.asset

import android.graphics.drawable.Drawable
import app.util.ServiceLocator
import com.allevan.core.asset.recipe.Asset
import image.download.ImageService
import kotlinx.coroutines.flow.Flow

/** The loaders of the app's assets (images of the content or of the assets configuration). */
object AssetLoaders {
    /** The image loader of the container [source]: the image service it binds. */
    @JvmStatic
    fun imageLoader(source: ServiceLocator): ImageLoader = ImageLoader(ServiceLocator.get<ImageService>())

    /**
     * Holds one ImageService; imageLoader makes a new loader at each call and caches none.
     */
    class ImageLoader(private val service: ImageService) {
        /** The image at [url], each time it is (re)loaded. */
        fun load(url: String, useSmartSize: Boolean, variant: Asset.Format.FormatVariant?): Flow<Drawable> =
            service.observeDrawable(url, useSmartSize, variant)
    }
}
