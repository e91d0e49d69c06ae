@file:JvmName("ImageLoaders")

package app.util

import androidx.fragment.app.Fragment
import image.download.ImageService

/** The image loader of the screen's widgets: the app's image service (content images, assets). */
fun Fragment.imageLoader(): ImageService = ServiceLocator.get()
