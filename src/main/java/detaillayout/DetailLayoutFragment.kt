/*
 * Subclasses supply decodeArguments, which parseLayoutData forwards to. Once their DetailViewData
 * is ready, they call applyData or bindDetail, which swaps the spinner for the content. The
 * binding exists only between onCreateView and onDestroyView, so view work must stay inside that
 * window.
 */
package detaillayout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.redirect.RedirectionHashProvider
import app.ui.fragment.BaseFragment
import bind.loadImage
import com.allevan.lorroren.navigation.layout.RedirectionHash
import detail.DetailViewData

/**
 * The shared base of the event detail screens (schedule item, activity): the detail layout, the
 * layout data the screen was opened with (decoded again by [decodeArguments] when Android
 * recreates the fragment), and the binding of a [DetailViewData]'s photo, texts and visibility.
 */
abstract class DetailLayoutFragment<T : Any>(data: T?) : BaseFragment<T>(data), RedirectionHashProvider {

    /**
     * Nullable so the views can be released in onDestroyView while the fragment lives on.
     */
    private var detailBinding: DetailLayoutBinding? = null

    /**
     * Throws IllegalStateException naming the subclass when read before onCreateView or after
     * onDestroyView.
     */
    override val binding: DetailLayoutBinding
        get() = checkNotNull(detailBinding) { "${javaClass.name} has no view" }

    /** The layout data from its JSON (the fragment's arguments). */
    abstract fun decodeArguments(encodedData: String): T

    override fun parseLayoutData(encodedData: String): Any = decodeArguments(encodedData)

    fun requireData(): T = layoutData

    /** The screen's redirection hash; a screen overrides this or [getRedirectionHash]. */
    open fun redirectionHash(): RedirectionHash? = null

    override fun getRedirectionHash(): RedirectionHash? = redirectionHash()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set first, so binding is already readable while super.onCreateView runs.
        detailBinding = DetailLayoutBinding.inflate(inflater, container)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // super runs before the reference is cleared, so super's teardown still finds the binding.
        super.onDestroyView()
        detailBinding = null
    }

    /** Shows the detail's photo (when it has one), name, subtitle and description. */
    fun applyData(data: DetailViewData) = with(binding) {
        loadingView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        // Without a photo, the view is hidden and loadImage is skipped, so an image set earlier
        // stays on the hidden view.
        photoView.visibility = if (data.photo != null) View.VISIBLE else View.GONE
        data.photo?.let { photoView.loadImage(it) }
        titleView.text = data.name
        subtitleView.text = data.subtitle
        // Null or empty text hides the view: a subtitle of "" gives GONE and "Day 1" gives
        // VISIBLE; the description follows the same rule.
        subtitleView.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        descriptionView.text = data.description
        descriptionView.visibility = if (data.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindDetail(data: DetailViewData) = applyData(data)
}
