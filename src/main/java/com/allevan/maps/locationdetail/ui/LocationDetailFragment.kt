/*
 * Shows one map location's detail screen from its layout data. onViewCreated asks
 * LocationDetailViewModel for the location by id, logging and stopping when there is none.
 * Otherwise it fills each text view through show, loads the first image and, when the location has
 * a bottom widget collection, loads it in a coroutine tied to the view lifecycle. onResume tracks
 * the screen on every resume. The layout data also supplies the redirection hash and the feature
 * info, which re-encodes the location id and analytics.
 */
package com.allevan.maps.locationdetail.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.ScreenTracking
import app.analytics.track
import app.fonts.AppFonts
import app.fonts.TextStyleKind
import app.fonts.applyTextStyle
import app.fragment.viewModel as injectedViewModel
import app.locationdetail.widgets.LocationWidgetSetup
import app.maps.locationdetail.LocationDetailFeature
import app.maps.locationdetail.LocationDetailViewModel
import app.navigation.redirect.RedirectionHashProvider
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import app.ui.fragment.BaseFragment
import app.ui.image.loadImage
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.ui.viewBinding
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.maps.locationdetail.LocationDetailData
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.Screen

/**
 * The detail of one map location: its image, name, subtitle, address and description, localized
 * (LocationDetailViewModel.buildConfiguration).
 */
open class LocationDetailFragment(data: LocationDetailLayoutData? = null) :
    BaseFragment<LocationDetailLayoutData>(data), RedirectionHashProvider {

    override val binding: LocationDetailFragmentBinding by viewBinding(LocationDetailFragmentBinding::inflate)

    private val viewModel: LocationDetailViewModel by injectedViewModel()

    /** The feature this detail is shown over (the geo map, in its bottom sheet); null when pushed on its own. */
    var parentFeatureInfo: com.allevan.lorroren.navigation.feature.info.FeatureInfo? = null

    /**
     * These public accessors expose the private view model, binding, layout data and Json.
     */
    fun viewModel(): LocationDetailViewModel = viewModel

    fun binding(): LocationDetailFragmentBinding = binding

    fun requireLayoutData(): LocationDetailLayoutData = layoutData

    /**
     * The Json is resolved from the ServiceLocator on every call.
     */
    fun jsonDecoder(): Json = ServiceLocator.resolve<Json>()

    /** The feature this screen shows: the location detail with its location. */
    fun getFeatureInfo(): FeatureInfo? = FeatureInfo(
        LocationDetailFeature.featureKey,
        jsonDecoder().encodeToJsonElement(LocationDetailData.serializer(), LocationDetailData(layoutData.locationId, layoutData.analytics)),
    )

    /**
     * Decodes the encoded layout data with the shared Json; malformed input makes decodeFromString
     * throw.
     */
    override fun parseLayoutData(encodedData: String): LocationDetailLayoutData =
        ServiceLocator.resolve<Json>().decodeFromString(LocationDetailLayoutData.serializer(), encodedData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onResume() {
        super.onResume()
        // Tracking is sent on every resume, so returning to the screen tracks it again. The screen
        // type is location_detail, and no extra properties are passed.
        ServiceLocator.track(ScreenTracking(Screen(layoutData.analytics.screenName, "location_detail"), mutableMapOf()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result leaves every view as inflated: nothing is bound and no widgets load.
        val location = viewModel.buildConfiguration(layoutData.locationId)
        if (location == null) {
            ServiceLocator.logger.error("No location ${layoutData.locationId} in the maps content")
            return
        }
        with(binding) {
            show(name, location.name, TextStyleKind.titleM, ColorPalette.current.text.primary)
            show(subtitle, location.subtitle, TextStyleKind.bodyM, ColorPalette.current.text.secondary)
            show(address, location.address, TextStyleKind.bodyS, ColorPalette.current.text.secondary)
            // The description title shows only when there is a description. Without one, null is
            // passed and the title is hidden even if the location has a title.
            show(descriptionTitle, location.description?.let { location.descriptionTitle }, TextStyleKind.headlineM, ColorPalette.current.text.primary)
            show(description, location.description, TextStyleKind.bodyM, ColorPalette.current.text.primary)
            // Only the first image is shown; null or empty images hide the image view.
            val imageUrl = location.images?.firstOrNull()
            image.isVisible = imageUrl != null
            // Loading runs in the view lifecycle scope, so it stops when the view is destroyed.
            if (imageUrl != null) image.loadImage(imageUrl, viewLifecycleOwner.lifecycleScope)
            // The widget container is visible only when there are widgets to load.
            wcvLocationDetail.isVisible = location.bottomWidgetCollection != null
        }
        // The location's widget section, shown while the screen is started.
        location.bottomWidgetCollection?.let { widgets ->
            viewLifecycleOwner.lifecycleScope.launch { LocationWidgetSetup(this@LocationDetailFragment, widgets).loadWidgets() }
        }
    }

    /**
     * Every text view goes through here, so its visibility, text, style and colour are set
     * together; null text hides the view.
     */
    private fun show(view: TextView, text: String?, kind: TextStyleKind, color: com.allevan.lorroren.color.Color?) {
        view.isVisible = text != null
        view.text = text
        // The style comes from the locationDetail child of the app's text styles, under text and
        // the given kind.
        view.applyTextStyle(AppFonts.fontStyles.textStyles.child("locationDetail").styleFor("text", kind))
        // The colour is resolved from the locationDetail text colour keys, with the palette colour
        // passed along as well.
        view.setTextColor(ServiceLocator.resolveColor(AppTheme.colors.keys("locationDetail", "text"), color))
    }
}
