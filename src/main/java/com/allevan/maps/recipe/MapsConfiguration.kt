/*
 * Decodes the maps recipe's config into locations keyed by id. Every field of a location except
 * name has a default, so a JSON object with only name decodes, and a config without a locations
 * key gives an empty map. Latitude and longitude are independent nullables, so a location with
 * only one of them still decodes.
 */
package com.allevan.maps.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The maps recipe's config (`maps/config.json` in the content): the venue's locations, keyed by
 * location id.
 */
@Serializable
data class MapsConfiguration(
    @JvmField val locations: Map<String, LocationDetailConfigurationData> = emptyMap(),
) : data.EncodedLayoutData<MapsConfiguration> {
    /**
     * Gives EncodedLayoutData the generated serializer, through which shared code decodes this
     * type.
     */
    override fun dataSerializer(): KSerializer<MapsConfiguration> = Companion.serializer()
}

/**
 * One location of the maps content. Its texts are localization keys; its tags are what filters
 * select it by; latitude and longitude place its pin.
 */
@Serializable
data class LocationDetailConfigurationData(
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val address: String? = null,
    @JvmField val description: String? = null,
    @JvmField val images: List<String>? = null,
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null,
    @JvmField val bottomWidgetCollection: com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance? = null,
)
