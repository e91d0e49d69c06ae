@file:JvmName("ImageLoaders")

package app.util

import androidx.fragment.app.m_2
import image.download.ImageService

/** The image loader of the screen's widgets: the app's image service (content images, assets). */
fun m_2.imageLoader(): ImageService = ServiceLocator.get()
