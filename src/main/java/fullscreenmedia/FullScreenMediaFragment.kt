/*
 * Shows one media image full screen, using layout data given to the constructor or decoded from a
 * JSON string. It tracks a screen view on each resume and wires the back and close buttons into a
 * collapsing toolbar. The redirection hash, the tracking and the image load all read layoutData(),
 * so that data must exist before onResume or onViewCreated runs.
 */
package fullscreenmedia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.ScreenTracking
import app.analytics.trackEvent
import app.di.core
import app.image.loadImage
import app.layout.EncodedLayoutData
import app.navigation.redirect.RedirectionHashProvider
import app.recipe.di.AppTheme
import app.toolbar.menu.CollapsingToolbarController
import app.toolbar.menu.ToolbarController
import app.ui.fragment.BaseFragment
import com.allevan.lorroren.databinding.FullScreenMediaFragmentBinding
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.ui.viewBinding
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import navigation.Screen
import navigation.create

class FullScreenMediaFragment : BaseFragment<FullScreenMediaLayoutData>, RedirectionHashProvider {

    constructor(data: FullScreenMediaLayoutData?) : super(data)

    /**
     * Android recreates fragments through a public no-argument constructor, so this one passes
     * null layout data to the base class.
     */
    constructor() : super(null)

    override val binding by viewBinding(FullScreenMediaFragmentBinding::inflate)

    final override fun getRedirectionHash(): RedirectionHash = layoutData().redirectionHash

    /**
     * Returns the decoded data typed as Any; a malformed string is logged as a warning and the
     * SerializationException is rethrown, so the caller still sees the failure.
     */
    override fun decodeLayoutData(encodedData: String): Any {
        val json = core.get<Json>()
        try {
            return json.decodeFromString<FullScreenMediaLayoutData>(encodedData)
        } catch (e: SerializationException) {
            core.logger.warn("String decoding of ${EncodedLayoutData.Companion} went wrong: $e")
            throw e
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so coming back from another screen is
        // counted again; no extra properties are sent.
        core.trackEvent(
            ScreenTracking(
                Screen.create(layoutData().analytics.salesforceId, "full_screen_media"),
                emptyMap(),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColor(AppTheme.current.backgroundColor)
        // The load runs in the view lifecycle scope, so it is cancelled when the view is destroyed
        // even if the fragment lives on.
        binding.imageFullScreen.loadImage(layoutData().mediaName, viewLifecycleOwner.lifecycleScope, isExportImage = true)
    }

    override fun createToolbarController(): ToolbarController = CollapsingToolbarController(
        this,
        binding.navigateBackButton,
        binding.navigateCloseButton,
        AppTheme.current.navigationStyle,
    )
}
