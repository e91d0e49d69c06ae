/*
 * Binds data onto Android views. Images load as a flow from the asset image loader on the IO
 * dispatcher, and the view is set each time a result arrives, for as long as the caller's
 * coroutine scope lives. Text views are filled from localization keys or plain strings, and are
 * shown or hidden by whether a value is present. Extension helpers also turn serialization
 * descriptors and reflected types into sets, arrays and classes.
 */
package app.ui.bind

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.asset.AssetLoaders
import app.util.LocalizationProvider
import app.util.ServiceLocator
import com.allevan.core.asset.recipe.Asset
import image.download.ImageService
import kotlinx.coroutines.Dispatchers
import h3.k9_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.descriptors.SerialDescriptor
import localization.Localizer
import q3.h1_2
import q3.i1_2
import q3.j1_2
import sl.l_2
import kotlin.reflect.KClass
import kotlin.reflect.KType

object ViewBinder : h1_2 {
    /**
     * This shared empty array is returned by toDescriptorArray for null or empty lists, so those
     * cases allocate nothing new.
     */
    val EMPTY_DESCRIPTORS = emptyArray<SerialDescriptor>()

    /** Loads the image [imageAsset] (a content image's name or an asset's url) into [imageView]; none leaves it empty. */
    fun loadImage(imageView: ImageView, imageAsset: String?, lifecycleScope: CoroutineScope, format: Asset.Format.FormatVariant?) {
        // With a null asset, nothing is loaded and nothing is set on the view.
        if (imageAsset != null) imageView.loadImage(imageAsset, lifecycleScope, variant = format)
    }

    /**
     * Each value the loader's flow emits goes through onResult and is set on the view. By default,
     * a result that is not a Drawable becomes null, which clears the image. Collection runs until
     * lifecycleScope is cancelled.
     */
    fun ImageView.loadImage(
        url: String,
        lifecycleScope: CoroutineScope,
        useSmartSize: Boolean = true,
        variant: Asset.Format.FormatVariant? = null,
        onResult: (Any) -> Drawable? = { it as? Drawable },
    ) {
        val source = ServiceLocator.container()
        val flow = AssetLoaders.imageLoader(source).load(url, useSmartSize, variant)

        flow
            .flowOn(Dispatchers.IO)
            .onEach { setImageDrawable(onResult(it)) }
            .launchIn(lifecycleScope)
    }

    /** The same, as the image collection calls it: the view first. */
    fun loadImage(
        view: ImageView,
        url: String,
        lifecycleScope: CoroutineScope,
        useSmartSize: Boolean = true,
        variant: Asset.Format.FormatVariant? = null,
    ) = view.loadImage(url, lifecycleScope, useSmartSize, variant)

    /** Shows the image [imageName] that [imageLoader] has (a content image), nothing when it has none. */
    fun loadImage(view: ImageView, imageName: String, imageLoader: ImageService) =
        view.setImageDrawable(imageLoader.loadDrawable(imageName, true, null))

    override fun a(): Any {
        // The holder is read before the value is fetched
        val b: i1_2 = j1_2.b
        return k9_2.u.a().b().toInt()
    }

    /**
     * Descriptors of type l_2 return their own e() directly. Others collect d(index) for each
     * element index into a new set, so duplicate results collapse and zero elements give an empty
     * set.
     */
    fun SerialDescriptor.toElementSet(): Set<Any> {
        if (this is l_2) {
            return e()
        }

        val set = HashSet<Any>(elementsCount)
        for (index in 0 until elementsCount) {
            set.add(d(index))
        }
        return set
    }

    fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> {
        return this
            ?.takeIf { it.isNotEmpty() }
            ?.toTypedArray()
            ?: EMPTY_DESCRIPTORS
    }

    /**
     * This throws IllegalStateException when the classifier is not a KClass, for example a type
     * parameter or a null classifier.
     */
    fun KType.toKClass(): KClass<*> {
        val classifier = classifier
        return classifier as? KClass<*> ?: error("Only KClass supported as classifier, got $classifier")
    }

    fun setLocalizedText(
        view: TextView,
        trKey: String?,
    ) {
        // A null key returns early and leaves the view's current text unchanged.
        trKey?.let {
            val tracker = ServiceLocator.container()
            view.text = ServiceLocator.localize(LocalizationProvider.resolve(tracker), trKey)
        }
    }

    fun setLocalizedTextOrHide(
        view: TextView,
        localizationService: Localizer,
        trKey: String?,
    ) {
        // The text is cleared as well as hidden, so no stale text shows if the view is made
        // visible again.
        if (trKey == null) {
            view.text = ""
            view.visibility = View.GONE
        } else {
            view.text = ServiceLocator.localize(localizationService, trKey)
            view.visibility = View.VISIBLE
        }
    }

    fun setTextOrHide(
        view: TextView,
        text: String?,
    ) {
        // Unlike setLocalizedTextOrHide, a null text only hides the view and keeps its old text.
        if (text == null) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
