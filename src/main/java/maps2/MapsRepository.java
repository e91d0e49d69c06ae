/*
 * Stores the current maps configuration, which is set and cleared as a whole. It offers lookup of
 * a location by id and filtering of locations by a predicate over string lists. The filter results
 * come back in a LinkedHashMap, which keeps insertion order.
 */
package maps2;

import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;

public interface MapsRepository {
    LinkedHashMap<String, LocationDetailConfigurationData> filterLocations(Predicate<List<String>> predicate, boolean matchAll);
    LocationDetailConfigurationData getLocation(String locationId);
    void                            setConfiguration(MapsConfiguration mapsConfiguration);
    void                            clear();
}
