/*
 * Finds and decodes images of the applied content from its files on disk. contentImageFile builds
 * the media folder path from the current content's project and version. contentImageBitmap reads
 * and decodes the match, and loadImage shows it or a grey placeholder.
 */
@file:JvmName("ContentImages")

package bind

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.content.manager.AppConfigProvider
import app.storage.ContentStorage
import app.util.ServiceLocator
import java.io.File

/** The folder images of the content live in: `media/` of the applied content's opened archive. */
private const val MEDIA_FOLDER = "media"

/**
 * The empty suffix is tried first, so a name given with its extension matches as it is. Otherwise
 * the first format found in this order wins: logo, with both logo.png and logo.jpg present, gives
 * logo.png.
 */
private val IMAGE_EXTENSIONS = listOf("", ".png", ".jpg", ".jpeg", ".webp")

private const val PLACEHOLDER = 0xFFB0B0B0.toInt()

/**
 * The file of the content image [imageName] in the applied content, null when there is none. A
 * name without an extension matches the image of any usual format.
 */
fun contentImageFile(imageName: String): File? {
    val content = ServiceLocator.get<AppConfigProvider>().currentContent ?: return null
    val version = File(ServiceLocator.get<ContentStorage>().projectDirectory(content.project), "${content.version}")
    val media = File(File(version, "archive"), MEDIA_FOLDER)
    // A candidate must be a regular file whose resolved path lies inside media, so a name like
    // ../x matches nothing.
    return IMAGE_EXTENSIONS.map { File(media, imageName + it) }
        .firstOrNull { it.isFile && it.canonicalPath.startsWith(media.canonicalPath + File.separator) }
}

/** The content image [imageName], decoded; null when the content has none or it can't be read. */
fun contentImageBitmap(imageName: String): Bitmap? =
    contentImageFile(imageName)?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

/**
 * Shows the content image [imageName]; while it is missing or can't be read, a plain grey
 * placeholder. Images come from the content's files only: nothing is fetched.
 */
fun ImageView.loadImage(imageName: String, resolver: Any? = null) {
    val bitmap = contentImageBitmap(imageName)
    setImageDrawable(if (bitmap != null) BitmapDrawable(resources, bitmap) else ColorDrawable(PLACEHOLDER))
}
