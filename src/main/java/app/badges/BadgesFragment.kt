/*
 * Shows the attendee's badges in a three-column grid, refilled each time the view model's flow for
 * the badges URL emits. The URL travels in the arguments, so the no-argument constructor can
 * re-create the fragment. The view model comes from the container's ViewModel binding for the
 * requested class. A tap tracks a BadgeClick and opens the detail sheet; an empty list shows the
 * empty text and a failure the error text.
 */
package app.badges

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.track
import app.badges2.BadgeViewData
import app.badges2.BadgesViewModel
import app.dependency.ArgumentsHolder
import app.navigation.redirect.RedirectionHashProvider
import app.ui.bind.dp
import app.ui.interaction.ViewExtensionsKt
import app.util.DependencyResolver
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.starwarscelebration.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import features.BadgesFeature
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import layouts.TintedLayout
import kotlin.reflect.KProperty

/**
 * The badges screen: a grid of the attendee's badges (BadgeAdapter, in the theme's colours and text
 * styles), each tapped open in a bottom sheet with its description (the tap tracked as BadgeClick).
 */
class BadgesFragment() : Fragment(R.layout.badges_fragment), RedirectionHashProvider {

    constructor(badgesUrl: String) : this() {
        // Read in onViewCreated; a fragment made without it fails there on the !!, and that
        // failure is shown as the error text.
        arguments = Bundle().apply { putString(BADGES_URL, badgesUrl) }
    }

    val viewModel: BadgesViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DependencyResolver.unwrap(ServiceLocator.resolve(ViewModel::class, modelClass, ArgumentsHolder())) as T
        })[BadgesViewModel::class.java]
    }

    /**
     * The hash holds nothing but the key, so every badges screen has the same hash whatever its
     * URL.
     */
    override fun getRedirectionHash(): RedirectionHash = RedirectionHash(BadgesFeature.KEY, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finds the layout's views, including the content list and the root used below.
        val binding = TintedLayout.bind(view)
        ViewCompat.requireViewById<TextView>(view, R.id.badges_title).text = text("pelvalia.badges.title")
        val message = ViewCompat.requireViewById<TextView>(view, R.id.badges_message)
        val adapter = BadgeAdapter { badge ->
            ServiceLocator.track(BadgeClick(badge.id))
            showDetail(badge)
        }
        // Three badges per row.
        binding.content.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.content.adapter = adapter
        // The header's tinted background reaches half a badge's height into the grid.
        binding.root.post(TintedImageLayoutRunnable(binding, 96.dp, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Each emission replaces the whole grid. The !! throws when the arguments have no
                // URL, and the catch below turns that into the error text.
                viewModel.getBadges(requireArguments().getString(BADGES_URL)!!).collect { badges ->
                    message.text = if (badges.isEmpty()) text("pelvalia.badges.empty") else ""
                    adapter.items.clear()
                    adapter.items.addAll(badges)
                    // Every cell is redrawn, since the list is replaced as a whole.
                    adapter.notifyDataSetChanged()
                }
            } catch (e: Throwable) {
                // Cancellation, which comes when the view is destroyed, is rethrown so the
                // coroutine ends instead of writing to a view that is gone.
                if (e is CancellationException) throw e
                // Any other failure, in the flow or before it, shows the error text; the grid
                // keeps what it last showed.
                message.text = text("pelvalia.badges.error")
            }
        }
    }

    /** The badge's bottom sheet: a close button, its image, name, whether it is earned and its description. */
    private fun showDetail(badge: BadgeViewData) {
        val dialog = BottomSheetDialog(requireContext())
        // Inflated with no parent; setContentView attaches it to the dialog.
        val sheet = layoutInflater.inflate(R.layout.badge_detail, null)
        // Without an image, the layout's own image stays.
        badge.image?.let { ViewCompat.requireViewById<ImageView>(sheet, R.id.badge_detail_image).setImageDrawable(it) }
        ViewCompat.requireViewById<TextView>(sheet, R.id.badge_detail_title).text = badge.name
        ViewCompat.requireViewById<TextView>(sheet, R.id.badge_detail_state).text =
            text(if (badge.isEarned) "pelvalia.badges.earned" else "pelvalia.badges.locked")
        ViewCompat.requireViewById<TextView>(sheet, R.id.badge_detail_description).text = badge.description
        // The close button dismisses the dialog through a BottomSheetDismissAction.
        ViewExtensionsKt.setOnSafeClickListenerWithDefaults(ViewCompat.requireViewById(sheet, R.id.badge_detail_close), 0, BottomSheetDismissAction(dialog), 1)
        dialog.setContentView(sheet)
        dialog.show()
    }

    /**
     * The localized string for a key, such as pelvalia.badges.title.
     */
    private fun text(key: String) = ServiceLocator.localizedString(requireContext(), key)

    companion object {
        private const val BADGES_URL = "badgesUrl"

        /** The fragment's delegated properties, as its listeners name them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(BadgesFragment::viewModel)
    }
}
