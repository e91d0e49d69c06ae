/*
 * Resolves an image name to a file and decodes it. The name is localized first, then looked up as
 * a content image file, else as an asset of the current configuration whose file is already in the
 * assets folder. Only observeDrawable falls back to fetching the asset through the source, and it
 * does so on the IO dispatcher. Decoding reads the bytes twice: once for the bounds and once with
 * a power-of-two sample size.
 */
package image.download

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.assets.AssetsRecipe
import app.assets.download.AssetsEnvironment
import app.assets.download.AssetsSource
import bind.contentImageFile
import com.allevan.core.asset.recipe.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import localization.Localizer
import java.io.File

/**
 * The images of the app: a content image (`media/<name>` of the applied content's files, the name
 * localized when the texts have it as a key) or an asset of the assets configuration, from the
 * assets folder (the disk cache the assets are downloaded into); an asset that is not there yet is
 * fetched by the assets source. A smart-sized image is decoded no larger than the screen.
 */
class ConcreteImageService(
    private val source: AssetsSource,
    private val environment: AssetsEnvironment,
    private val resources: Resources,
    private val recipe: AssetsRecipe,
    private val localizer: Localizer,
) : ImageService {

    /**
     * True only when a file exists now; an asset still waiting to be downloaded counts as no
     * image.
     */
    override fun hasImage(mediaUrl: String): Boolean = imageFile(mediaUrl) != null

    override fun loadDrawable(mediaUrl: String, flag: Boolean, formatVariant: Asset.Format.FormatVariant?): Drawable? =
        imageFile(mediaUrl)?.let { decode(it, flag, formatVariant) }

    /** Emits nothing for no image (a null name, as the schedule's bell has without a reminders icon). */
    override fun observeDrawable(mediaUrl: String?, flag: Boolean, formatVariant: Asset.Format.FormatVariant?): Flow<Drawable> = flow {
        // The download runs whenever the local path gives null, which covers both a missing file
        // and a file that is present but does not decode.
        val drawable = mediaUrl?.let { loadDrawable(it, flag, formatVariant) ?: downloadDrawableImage(it, flag, formatVariant) }
        if (drawable != null) emit(drawable)
    }.flowOn(Dispatchers.IO)

    private fun imageFile(mediaUrl: String): File? {
        val name = localizer.localize(mediaUrl) ?: mediaUrl
        // Content files are tried before assets. The takeIf applies only to the asset branch, so
        // an asset whose file is not yet on disk gives null.
        return contentImageFile(name) ?: assetOf(name)?.let { (asset, folder) -> assetFile(folder, asset) }?.takeIf { it.isFile }
    }

    /** The asset of the assets configuration named (or found at) [name], with the folder it is kept in. */
    private fun assetOf(name: String): Pair<Asset, File>? {
        val configuration = recipe.stateFlow.value ?: return null
        val asset = configuration.assets.firstOrNull { it.name == name || it.url == name } ?: return null
        return asset to environment.getRootDir(configuration)
    }

    private suspend fun downloadDrawableImage(mediaUrl: String, flag: Boolean, formatVariant: Asset.Format.FormatVariant?): Drawable? {
        val configuration = recipe.stateFlow.value ?: return null
        val name = localizer.localize(mediaUrl) ?: mediaUrl
        val asset = configuration.assets.firstOrNull { it.name == name || it.url == name } ?: return null
        // A fetch that throws becomes null, so observeDrawable emits nothing instead of failing.
        val file = runCatching { source.fetchAsset(asset, configuration) }.getOrNull() ?: return null
        return decode(file, flag, formatVariant)
    }

    /** The image in [file], null when it is not one; a smart-sized or thumbnail image is sampled down to fit the screen. */
    private fun decode(file: File, smartSize: Boolean, formatVariant: Asset.Format.FormatVariant?): Drawable? {
        val bytes = file.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only outWidth and outHeight are filled and no bitmap is made.
        // When the bytes are not an image they are left non-positive, which the next check
        // catches.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val metrics = resources.displayMetrics
        val divisor = if (formatVariant == Asset.Format.FormatVariant.THUMBNAIL) 4 else 1
        // At least 1 in each direction, because a target of 0 would keep the halving loop's test
        // true forever.
        val maxWidth = maxOf(metrics.widthPixels / divisor, 1)
        val maxHeight = maxOf(metrics.heightPixels / divisor, 1)
        var sample = 1
        if (smartSize || divisor > 1) {
            // Doubles the sample while the image, halved once more, still covers the target in
            // both directions. For example, 4000x3000 on a 1000x1000 screen: at sample 1 the
            // halved size is 2000x1500, so the sample becomes 2; at 2 it would be 1000x750, short
            // in height, so the loop stops at sample 2 and decodes 2000x1500.
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Example: an asset with no name whose URL ends in /img/a.png is kept as a.png in the folder.
     */
    companion object {
        /** The file an asset is kept under in the assets folder: its name, else the last part of its URL. */
        fun assetFile(folder: File, asset: Asset): File = File(folder, asset.name ?: asset.url.substringAfterLast('/'))
    }
}
