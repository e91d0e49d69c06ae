/*
 * Keeps the latest applied maps configuration and answers location queries from it. Results are
 * ordered case-insensitively by each location's name as the localizer gives it. After clear, or
 * before any configuration is set, queries return an empty map or null.
 */
package mapsrecipe

import com.allevan.maps.recipe.LocationDetailConfigurationData
import com.allevan.maps.recipe.MapsConfiguration
import localization.Localizer
import maps2.MapsRepository
import java.util.function.Predicate

/**
 * The maps repository: holds the locations of the applied maps config and hands them out in the
 * alphabetical order of their names in the user's language.
 */
class LocalizationRepository(private val localizer: Localizer) : MapsRepository {
    /**
     * Volatile, so a configuration set on one thread is seen by readers on others. Each query
     * reads the field only once.
     */
    @Volatile
    private var configuration: MapsConfiguration? = null

    /**
     * The locations whose tags pass [predicate], by localized name. Without a predicate, every
     * location when [matchAll], none otherwise.
     */
    override fun filterLocations(
        predicate: Predicate<List<String>>?,
        matchAll: Boolean,
    ): LinkedHashMap<String, LocationDetailConfigurationData> {
        // With a null predicate and matchAll false, nothing passes and the result is empty.
        val locations = configuration?.locations.orEmpty()
            .filter { (_, location) -> if (predicate == null) matchAll else predicate.test(location.tags) }
        // Falls back to the raw name when localize returns null for it.
        val names = locations.mapValues { (_, location) -> localizer.localize(location.name) ?: location.name }
        // "apple" sorts before "Banana". The sort is stable, so equal names keep the
        // configuration's order, and the LinkedHashMap keeps the sorted order.
        return locations.entries
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { names.getValue(it.key) })
            .associateTo(LinkedHashMap()) { it.key to it.value }
    }

    override fun getLocation(locationId: String): LocationDetailConfigurationData? =
        configuration?.locations?.get(locationId)

    override fun setConfiguration(mapsConfiguration: MapsConfiguration) {
        configuration = mapsConfiguration
    }

    override fun clear() {
        configuration = null
    }
}
