package app.maps.locationdetail

/** The location detail's fragment, under the name the geo map's bottom sheet gives it. */
typealias LocationDetailFragment = com.allevan.maps.locationdetail.ui.LocationDetailFragment
