/*
 * Turns JSON layout parameters into search entries for map locations. parseParameters decodes a
 * JsonElement into Params with the Json instance from core(), logging and rethrowing decoding
 * failures. toSearchEntries turns the optional predicate into filtering rules and runs
 * FilterLocationsBlock against the repository. It then maps each resulting location to a
 * SearchEntry with a localized title and subtitle, its first image, and a route link carrying the
 * location id.
 */
package com.allevan.maps.searchProvider

import android.net.Uri
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import layout.EncodedLayoutData
import localization.Localizer
import maps2.MapsRepository
import search.parameterized.ParameterizedSearchProvider
import text.searchableText
import util.core
import util.localize
import util.localizeOrNull
import util.logError

/**
 * Both constructor dependencies are used only by toSearchEntries: the repository is handed to
 * FilterLocationsBlock, and the Localizer resolves names and subtitles.
 */
public class LocationsSearchProvider(
    val locationRepository: MapsRepository,
    val resourceProvider: Localizer
) : ParameterizedSearchProvider<LocationsSearchProvider.Params> {

    companion object {
        @JvmField
        val LOCATIONS_SEARCH_KEY = SearchProviderKey("Maps.Locations", 1)
    }

    @Serializable
    data class Params(
        /**
         * Defines the filtering rules to apply to search results
         */
        val predicate: FilteringPredicate? = null,

        /**
         * Defines the actions that should be carried out on tapping a SearchEntry UI item.
         */
        @SerialName("onTap")
        val routeLink: String
    ) : EncodedLayoutData<Params> {
        /**
         * Returns the plugin-generated serializer for Params.
         */
        override fun typeSerializer(): KSerializer<Params> = serializer()
    }

    override fun parseParameters(element: JsonElement): Params {
        val json: Json = core().get<Json>()
        val decoded = try {
            // Throws SerializationException when required routeLink ("onTap" in JSON) is absent or
            // a field has the wrong shape.
            json.decodeFromJsonElement<Params>(element)
        } catch (e: SerializationException) {
            logError(core().logger, "JsonElement decoding of $EncodedLayoutData went wrong: $e")
            throw e
        }
        return decoded
    }

    override fun toSearchEntries(
        encoded: Params
    ): List<SearchEntry> {
        val decoded = encoded as Params
        // Without a predicate, filteringRules stays null and is passed through as such.
        val filteringRules = decoded.predicate?.toFilteringRules(emptyMap())
        val routeLinkUri = Uri.parse(decoded.routeLink)
        // runBlocking suspends nothing; it holds the calling thread until the filter block has
        // returned its locations.
        val locations = runBlocking {
            FilterLocationsBlock(
                locationRepository = locationRepository,
                inclusionRules = filteringRules
            )()
        }

        return locations.map { (locationId, locationData) ->
            val name = resourceProvider.localize(locationData.name)
            // The location id is passed to the route link as a quoted query parameter
            val routeLink = routeLinkUri.buildUpon()
                .appendQueryParameter("locationId", "\"$locationId\"")
                .build().toString()
            // The searchable text comes from the localized name only, so the subtitle is displayed
            // but not matched.
            SearchEntry(
                name.searchableText(),
                SearchEntry.ViewData.TitleSubtitle(
                    name,
                    resourceProvider.localizeOrNull(locationData.subtitle),
                    locationData.images?.firstOrNull(),
                    routeLink
                )
            )
        }
    }
}
