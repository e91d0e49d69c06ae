package app.maps.locationdetail

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration

/** What the location detail screen shows of a location, its texts localized. */
data class LocationDetailConfiguration(
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val address: String?,
    @JvmField val images: List<String>?,
    @JvmField val descriptionTitle: String,
    @JvmField val description: String?,
    @JvmField val bottomWidgetCollection: WidgetCollectionConfiguration.Instance?,
)
