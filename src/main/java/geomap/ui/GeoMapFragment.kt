/*
 * Shows the layout's map features as coloured pins on a Google map, keeps those pins in step with
 * the view model's filter, and opens a tapped pin's route either in a bottom sheet or through the
 * navigator. The fragment forwards its own lifecycle calls to the MapView, and keeps the map
 * view's state in mapViewState from onStop until onSaveInstanceState writes it out. All map work
 * runs in coroutines that await the map. Pins are redrawn from the view model's pin flow, and
 * markerFeatures links each drawn marker to its feature so that taps, selection and redraws can
 * find one another. A selected pin is redrawn at double size, and hiding the sheet shrinks it
 * back.
 */
package geomap.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.MapStyleOptions
import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ktx.awaitMap
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.ui.viewBinding
import com.allevan.kiba_maps.databinding.GeoMapFragmentBinding
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import com.allevan.starwarscelebration.R
import app.ui.fragment.BaseFragment
import app.navigation.redirect.RedirectionHashProvider
import app.di.serviceLocator
import navigation.Screen
import app.analytics.screen.ScreenTracking
import app.geomap.GeoMapViewModel
import app.ui.interaction.setOnSafeClickListener
import app.rootview.RootViewState
import app.ui.ViewModelFactory
import app.ui.dpToPx
import app.ui.pxToDp
import app.ui.replaceFragment
import app.ui.color.ColorGroup
import app.ui.color.toColorInt
import app.images.imageLoader
import app.layout.LayoutData
import app.layout.decode
import app.layout.putLayoutData
import app.logging.error
import app.navigation.Navigator
import maps3.MapsGroup
import app.maps.theme.MapsTheme
import app.maps.locationdetail.LocationDetailFeature
import app.maps.locationdetail.LocationDetailFragment
import app.toolbar.menu.CollapsingToolbarController
import app.toolbar.menu.ToolbarController
import localization.Localizer
import localization.localized
import metrics.aggregate.MetricsPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.min

class GeoMapFragment(data: GeoMapLayoutData? = null) : BaseFragment<GeoMapLayoutData>(data),
  RedirectionHashProvider {

  override val binding: GeoMapFragmentBinding by viewBinding(GeoMapFragmentBinding::inflate)

  /**
   * Route of the last tapped pin, or null when none is shown; the bottom sheet callback uses it to
   * tell whether hiding the sheet should also deselect a pin.
   */
  private var route: Route? = null
  private var filteringInfo: FilteringInfo? = null

  private lateinit var mapView: MapView
  private var googleMap: GoogleMap? = null
  private var mapViewState: Bundle? = null
  /**
   * The marker most recently added in its selected form; selectFeature and deselectMarker redraw
   * it small.
   */
  private var selectedMarker: Marker? = null

  /**
   * Links each marker on the map to the feature it was drawn for; lookups go both ways, marker to
   * feature on a tap and feature to marker on selection.
   */
  private val markerFeatures = mutableMapOf<Marker, MapData.Feature>()

  private val dialogManager: Navigator by lazy { serviceLocator().get<Navigator>() }
  private val translations: Localizer by lazy { serviceLocator().get<Localizer>() }
  internal val analyticsTracker: MetricsPlugin by lazy { serviceLocator().get<MetricsPlugin>() }

  // Every coordinate of every feature, used to fit the camera
  private val points: List<LatLng> by lazy {
    // A point feature adds its single coordinate, and every other geometry adds all of its
    // vertices; the list is built once, from the layout data.
    layoutData.mapData.features.flatMap { feature ->
      when (feature.geometry.type) {
        MapData.GeometryType.POINT -> listOf(feature.geometry.point())
        else -> feature.geometry.points()
      }
    }
  }

  /**
   * A filter restored in onCreate takes precedence over the layout's own filter, so onCreate must
   * run before the view model is first read.
   */
  internal val viewModel: GeoMapViewModel by viewModels(
    factoryProducer = {
      val parameters = listOf(filteringInfo ?: layoutData.filtering).toTypedArray()
      serviceLocator().get<ViewModelFactory>(*parameters)
    },
  )

  /**
   * Hiding the sheet only deselects when a route is set; this keeps the programmatic hide at
   * start-up, when no pin is tapped, from redrawing markers.
   */
  private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        if (route != null) {
          route = null
          viewLifecycleOwner.lifecycleScope.launch { deselectMarker() }
        }
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
  }

  override fun decodeLayoutData(encodedData: String): GeoMapLayoutData =
    LayoutData.decode<GeoMapLayoutData>(encodedData)

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Back steps down the sheet's states: expanded becomes collapsed, half-expanded or collapsed
    // becomes hidden, and any other state disables this callback and hands the press on, so that
    // it is not caught here again.
    RootViewState.backPressedDispatcher?.addCallback(this) {
      val bottomSheetBehavior = BottomSheetBehavior.from(
        this@GeoMapFragment.binding.bottomSheetLocationDetail.bottomSheetLayout
      )
      when (bottomSheetBehavior.state) {
        BottomSheetBehavior.STATE_EXPANDED -> {
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        else -> {
          isEnabled = false
          activity?.onBackPressed()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both saved values are read here, so the map view and the view model factory see them when
    // they are created later.
    mapViewState = savedInstanceState?.getBundle("savedMapviewStateKey")
    filteringInfo = savedInstanceState?.let {
      val stringBundle = savedInstanceState.getString(SAVED_FILTERING_KEY)

      if (stringBundle != null) {
        LayoutData.decode<FilteringInfo?>(stringBundle)
      } else {
        null
      }
    }
  }

  override fun onStart() {
    super.onStart()
    mapView.onStart()
  }

  override fun onPause() {
    super.onPause()
    mapView.onPause()
  }

  override fun onResume() {
    super.onResume()
    mapView.onResume()
    // A screen view is tracked on each resume, not only on the first one.
    analyticsTracker.track(ScreenTracking(Screen(layoutData.analytics.screenName, "geo_map"), emptyMap()))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the bundle captured in onStop; when the fragment saves its state after stopping, this
    // bundle holds the map's latest state.
    outState.putBundle("savedMapviewStateKey", mapViewState)
    // The filter currently in effect is saved so that a recreated fragment builds its view model
    // with the same filter.
    outState.putLayoutData(SAVED_FILTERING_KEY, viewModel.filteringInfo.value)
  }

  override fun onStop() {
    super.onStop()
    mapView.onStop()
    // The map view writes its state into a fresh bundle on each stop, so the bundle is replaced
    // rather than merged.
    mapViewState = Bundle().apply { mapView.onSaveInstanceState(this) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mapView.onDestroy()
  }

  @SuppressLint("MissingPermission")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mapView = binding.mapview

    // The thread policy is relaxed only around mapView.onCreate, and the finally block restores
    // the previous policy even if that call throws.
    val oldPolicy = StrictMode.getThreadPolicy()
    StrictMode.setThreadPolicy(
      StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build(),
    )
    try {
      mapView.onCreate(mapViewState)
    } finally {
      StrictMode.setThreadPolicy(oldPolicy)
    }

    // The map is styled and centred on the features without the user's location before any pins
    // arrive; each later emission from the pin flow removes every marker and redraws all of them
    // unselected.
    viewLifecycleOwner.lifecycleScope.launch {
      val map = mapView.awaitMap()
      googleMap = map
      prepareMap(map)
      map.setOnMarkerClickListener(MarkerClickListener())
      centerMap(false)
      // The pins the filter lets through, drawn again on each selection.
      viewModel.mapPins(layoutData.mapData).collect { pins ->
        markerFeatures.keys.forEach { it.remove() }
        markerFeatures.clear()
        pins.forEach { addMarker(map, it, false) }
      }
    }

    with(binding.bottomSheetLocationDetail) {
      bottomSheetLayout.backgroundTintList = ColorStateList.valueOf(MapsTheme.bottomSheet.backgroundColor())
      swipeIndicator.setColorFilter(
        serviceLocator().resolveColor(
          MapsTheme.bottomSheet.colors.colorFor("swipeIndicator"),
          ColorGroup.defaults().indicator.tint,
        ),
      )

      with(BottomSheetBehavior.from(bottomSheetLayout)) {
        isHideable = true
        // The peek height is a quarter of the screen height, for example 600 px on a 2400 px
        // screen, and the half-expanded state takes 65% of the parent.
        peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.25).toInt()
        isFitToContents = false
        halfExpandedRatio = 0.65f
        addBottomSheetCallback(bottomSheetCallback)
      }
    }

    // Hide the bottom sheet unless the preselected feature is part of the map
    val selectedFeatureId = layoutData.selectedFeatureId
    // The sheet stays visible only when the layout names a selected feature that exists in the map
    // data; the post runs the hide after the view has been laid out.
    val hasFeature = selectedFeatureId != null && layoutData.mapData.features
      .any { it.properties.id == layoutData.selectedFeatureId }
    if (!hasFeature) {
      binding.root.post {
        BottomSheetBehavior.from(binding.bottomSheetLocationDetail.bottomSheetLayout).state =
          BottomSheetBehavior.STATE_HIDDEN
      }
    }

    layoutData.search?.let { search ->
      binding.searchButton.setOnSafeClickListener { dialogManager.navigate(search.route, this@GeoMapFragment) }
      binding.searchButton.isVisible = true
    }

    // Each change in the preferences' states rebuilds the filtering bar, so the marked buttons
    // follow the current selection.
    if (layoutData.filtering != null) {
      with(binding.filteringBar) {
        isVisible = true
        // The filters' buttons, marked again on each selection.
        viewLifecycleOwner.lifecycleScope.launch {
          viewModel.mapsPreferences.states.collect {
            setPresenter(viewModel.mapsPreferences.createFilteringBar(this@GeoMapFragment, MapsGroup.GEO_MAP.id))
          }
        }
      }
    }

    binding.myCurrentLocationButton.isVisible = layoutData.showCurrentLocationButton
    binding.myCurrentLocationButton.setOnSafeClickListener {
      // Asks for the location permission first (its dialogs need no map); the camera waits for the map.
      viewLifecycleOwner.lifecycleScope.launch { requestCurrentLocation(googleMap, this@GeoMapFragment) }
    }
  }

  override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

  override fun onLowMemory() {
    super.onLowMemory()
    mapView.onLowMemory()
  }

  override fun createToolbarController(): ToolbarController {
    return CollapsingToolbarController(
      this,
      binding.navigateBackButton,
      binding.navigateCloseButton,
      MapsTheme.geoMap.navigationColors(),
    )
  }

  /**
   * Sets the ready map up: its style (without labels when a feature is an area), the user's
   * location when it may be read, and, with the layout's colour, that colour over the whole world
   * in place of the map's tiles.
   */
  @SuppressLint("MissingPermission")
  fun prepareMap(map: GoogleMap) {
    val hasArea = layoutData.mapData.features.any { it.geometry.type == MapData.GeometryType.POLYGON }
    // The label-free style is chosen when any feature is a polygon.
    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), if (hasArea) R.raw.map_style_no_labels else R.raw.map_style))
    map.uiSettings.isMyLocationButtonEnabled = false
    // The blue dot is shown only when the tracker reports location as enabled, and the map's own
    // location button stays off in favour of myCurrentLocationButton.
    if (viewModel.locationTracker.isEnabled) {
      map.isMyLocationEnabled = true
    }
    layoutData.color?.let { color ->
      map.mapType = GoogleMap.MAP_TYPE_NONE
      // With MAP_TYPE_NONE no tiles are drawn, so a 1×1 bitmap of the colour is stretched over
      // latitudes −85 to 85, roughly the Web Mercator limit, at zIndex −1 beneath other overlays.
      val bounds = LatLngBounds(LatLng(-85.0, -180.0), LatLng(85.0, 180.0))
      val image = ColorDrawable(color.toColorInt()).toBitmap(1, 1)
      map.addGroundOverlay(GroundOverlayOptions().image(BitmapDescriptorFactory.fromBitmap(image)).positionFromBounds(bounds).zIndex(-1f))
    }
  }

  /** Moves the camera over the pins, and with [mapIsReadyToAnimate] over the user's location too. */
  internal suspend fun updateCamera(mapIsReadyToAnimate: Boolean) = centerMap(mapIsReadyToAnimate)

  /**
   * The camera fits the box from getBounds, widened to include the user's first reported location
   * when asked. If that location lies outside both the visible region and the feature box, an
   * alert is shown and the camera does not move. With no features, nothing happens.
   */
  private suspend fun centerMap(useCurrentLocation: Boolean) {
    val map = mapView.awaitMap()
    val featureBounds = getBounds(null)
    var bounds: LatLngBounds? = null
    if (featureBounds != null) {
      if (useCurrentLocation && map.isMyLocationEnabled) {
        val location = viewModel.locationProvider.locationUpdates().firstOrNull()
        if (location != null) {
          val position = LatLng(location.latitude, location.longitude)
          if (!map.projection.visibleRegion.latLngBounds.contains(position) && !featureBounds.contains(position)) {
            dialogManager.showAlert(
              translations.localized("maps.geoMap.out_of_bounds.title"),
              translations.localized("maps.geoMap.out_of_bounds.message"),
            )
            return
          }
          bounds = getBounds(position) ?: featureBounds
        } else {
          bounds = featureBounds
        }
      } else {
        bounds = featureBounds
      }
    }
    if (bounds != null) {
      // The padding is 20% of the screen width, for example 216 px on a 1080 px wide screen.
      val padding = (resources.displayMetrics.widthPixels * 0.2).toInt()
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
      // The second move replaces the zoom chosen by the bounds with 1.1 times the computed zoom,
      // which keeps the same centre.
      calculateZoom(bounds)?.let { zoom ->
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom * 1.1f))
      }
    }
  }

  private suspend fun selectFeature(feature: MapData.Feature) {
    val map = mapView.awaitMap()
    // The previous selection is shrunk first, then the first marker whose feature equals the
    // tapped one is redrawn large.
    selectedMarker?.let { changeMarker(it, map, false) }
    markerFeatures.keys.firstOrNull { markerFeatures[it] == feature }?.let { changeMarker(it, map, true) }
  }

  private suspend fun deselectMarker() {
    val map = mapView.awaitMap()
    selectedMarker?.let { changeMarker(it, map, false) }
  }

  /**
   * The loader's flow can emit more than once, and each emission draws a new marker from the
   * latest drawable. A missing icon falls back to the circle glyph, and a missing colour falls
   * back to the theme's colour and then to the defaults.
   */
  private suspend fun addMarker(map: GoogleMap, feature: MapData.Feature, selected: Boolean) {
    val style = feature.properties.style
    serviceLocator().imageLoader.load(style?.iconUrl, false).collect { drawable: Drawable? ->
      val markerOptions = MarkerOptions()
      val context = requireContext()
      val background = ResourcesCompat.getDrawable(context.resources, R.drawable.base_pin, null)
        ?: throw IllegalStateException("No drawable found for pin background.")
      val pinColor = style?.backgroundColor?.toColorInt()
        ?: serviceLocator().resolveColor(
          MapsTheme.geoMap.pinColors.colorFor("marker"),
          ColorGroup.defaults().pin.fill,
        )
      val glyph = drawable
        ?: ResourcesCompat.getDrawable(context.resources, R.drawable.circle, null)
        ?: throw IllegalStateException("No drawable found for default pin glyph.")
      val glyphColor = style?.glyphColor?.toColorInt()
        ?: serviceLocator().resolveColor(
          MapsTheme.geoMap.pinColors.colorFor("glyph"),
          ColorGroup.defaults().glyph.tint,
        )

      // Selected pins are drawn at twice the size
      val scale = if (selected) 2 else 1
      val pinWidth = 38.dpToPx() * scale
      val pinHeight = 54.dpToPx() * scale
      val glyphSize = 16.dpToPx() * scale
      // Centres the glyph across the pin; at density 1 an unselected pin gives 38/2 − 16/2 = 11
      // dp, and a selected pin gives 76/2 − 32/2 = 22 dp with a top offset of 24 dp.
      val glyphLeft = pinWidth / 2 - glyphSize / 2
      val glyphTop = 12.dpToPx() * scale

      val pinBitmap = background.toBitmap(pinWidth, pinHeight)
      val pinPaint = Paint().apply {
        // SRC_ATOP paints the colour only where the source bitmap is opaque, so the pin's shape
        // and the glyph's shape each keep their outline.
        colorFilter = PorterDuffColorFilter(pinColor, PorterDuff.Mode.SRC_ATOP)
      }
      val glyphBitmap = glyph.toBitmap(glyphSize, glyphSize)
      val glyphPaint = Paint().apply {
        colorFilter = PorterDuffColorFilter(glyphColor, PorterDuff.Mode.SRC_ATOP)
      }
      // The pin bitmap's config is reused, with ARGB_8888 as the fallback when it has none.
      val combinedBitmap = Bitmap.createBitmap(pinBitmap.width, pinBitmap.height, pinBitmap.config ?: Bitmap.Config.ARGB_8888)
      val canvas = Canvas(combinedBitmap)
      canvas.drawBitmap(pinBitmap, 0f, 0f, pinPaint)
      canvas.drawBitmap(glyphBitmap, glyphLeft.toFloat(), glyphTop.toFloat(), glyphPaint)

      markerOptions.icon(BitmapDescriptorFactory.fromBitmap(combinedBitmap))
      markerOptions.position(feature.geometry.point())

      // Markers already drawn for this feature are taken off the map, so a later emission of the
      // icon replaces the earlier one rather than stacking on it.
      markerFeatures.keys
        .filter { markerFeatures[it] == feature }
        .forEach { it.remove() }

      // Only a marker that the map actually returns is recorded, and it is tracked as the
      // selection when it was drawn large.
      map.addMarker(markerOptions)?.let { marker ->
        markerFeatures[marker] = feature
        if (selected) {
          selectedMarker = marker
        }
      }
    }
  }

  /**
   * Each zoom is the level at which the box spans the screen, counting 256 dp per world at zoom 0.
   * With a 3° box, a height of 800 dp and a width of 400 dp, log2(360/3·800/256) ≈ 8.55 and
   * log2(180/3·400/256) ≈ 6.55, so the result is 6.55.
   */
  private fun calculateZoom(bounds: LatLngBounds): Float? {
    val context = context ?: return null
    val heightDp = context.resources.displayMetrics.heightPixels.pxToDp()
    val longitudeZoom = log2(360.0 / abs(bounds.northeast.longitude - bounds.southwest.longitude) * heightDp / 256)
    val widthDp = context.resources.displayMetrics.widthPixels.pxToDp()
    val latitudeZoom = log2(180.0 / (bounds.northeast.latitude - bounds.southwest.latitude) * widthDp / 256)
    return min(longitudeZoom.toFloat(), latitudeZoom.toFloat())
  }

  /**
   * Returns a square box in degrees around the centre of the points, with a half-side of 1.5 times
   * the farthest point's distance. A single point (10, 20) gives a half-side of 1.5, so the box
   * runs from (8.5, 18.5) to (11.5, 21.5). Points (0, 0) and (0, 2) have centre (0, 1) and lie
   * about 1° from it, giving (−1.5, −0.5) to (1.5, 2.5).
   */
  private fun getBounds(extraPoint: LatLng?): LatLngBounds? {
    val list = if (extraPoint != null) points + extraPoint else points
    if (list.isEmpty()) {
      return null
    }
    val centerPoint = if (list.size == 1) {
      list[0]
    } else {
      val builder = LatLngBounds.builder()
      list.forEach { builder.include(it) }
      builder.build().center
    }
    val maxDistance = if (list.size == 1) {
      1.0
    } else {
      list.maxOf { distance(it, centerPoint) }
    }
    val offset = maxDistance * 1.5
    return LatLngBounds(
      LatLng(centerPoint.latitude - offset, centerPoint.longitude - offset),
      LatLng(centerPoint.latitude + offset, centerPoint.longitude + offset),
    )
  }

  // Distance in degrees, based on the length of one degree in metres
  private fun distance(from: LatLng, to: LatLng): Double {
    // distanceBetween writes the distance in metres to index 0; dividing by 111195 turns, for
    // example, 222390 m into 2.0.
    val results = FloatArray(3)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
    return results[0].toDouble() / 111195
  }

  /**
   * Only a marker still listed in markerFeatures is redrawn; one that isn't listed is just removed
   * from the map.
   */
  private suspend fun changeMarker(marker: Marker, map: GoogleMap, selected: Boolean) {
    marker.remove()
    markerFeatures.remove(marker)?.let { feature ->
      addMarker(map, feature, selected)
    }
  }

  /**
   * The tapped pin becomes the selection and its route is stored for the sheet callback. A Present
   * or Push route whose feature key is the location-detail key is resolved into a fragment in the
   * sheet. If resolving fails it is logged and the route is navigated to instead, as are all other
   * routes. The sheet then half-expands when there is a route and hides when there is none.
   */
  private fun onPinTap(feature: MapData.Feature): Job = viewLifecycleOwner.lifecycleScope.launch {
    deselectMarker()
    selectFeature(feature)
    val route = feature.properties.route
    this@GeoMapFragment.route = route
    val featureInfo = when (route) {
      is Route.Present -> route.featureInfo
      is Route.Push -> route.featureInfo
      else -> null
    }
    // Location details open in the bottom sheet, other routes are navigated to
    val shownInBottomSheet = featureInfo
      ?.takeIf { it.key == LocationDetailFeature.featureKey }
      ?.let { info ->
        val fragment = try {
          viewModel.featureResolver.resolve(info)
        } catch (e: Throwable) {
          serviceLocator().logger.error("Couldn't resolve feature $info", throwable = e)
          null
        }
        fragment?.also {
          (it as? LocationDetailFragment)?.parentFeatureInfo = layoutData.featureInfo
          childFragmentManager.replaceFragment(R.id.bottom_sheet_fragment_holder, it)
        }
      }
    if (shownInBottomSheet == null && route != null) {
      dialogManager.navigate(route, this@GeoMapFragment)
    }
    val showBottomSheet = route != null
    binding.root.post {
      BottomSheetBehavior.from(binding.bottomSheetLocationDetail.bottomSheetLayout).state =
        if (showBottomSheet) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }
  }

  private inner class MarkerClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(p0: Marker): Boolean {
      // Returning true consumes the click so the map's default marker handling doesn't run;
      // markers missing from markerFeatures return false and keep it. Analytics are sent only when
      // the feature carries them.
      markerFeatures[p0]?.let { feature ->
        feature.properties.analytics?.let { analytics ->
          analyticsTracker.track(
            PointTapAnalytics(
              analytics.name,
              analytics.value.toString(),
              layoutData.analytics.screenName,
            ),
          )
        }
        onPinTap(feature)
        return true
      }
      return false
    }
  }

  private companion object {
    /**
     * Bundle key for the encoded filter, read in onCreate and written in onSaveInstanceState.
     */
    private const val SAVED_FILTERING_KEY = "SAVED_FILTERING_KEY"
  }
}
