package app.locationdetail.widgets

import com.allevan.maps.locationdetail.LocationDetailLayoutData

/** The location detail screen under the name its feature builds it by. */
class LocationDetailFragment(data: LocationDetailLayoutData? = null) :
    com.allevan.maps.locationdetail.ui.LocationDetailFragment(data)
