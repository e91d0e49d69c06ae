package app.locationdetail.widgets

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** The location detail screen under the name its feature builds it by. */
class LocationDetailFragment(data: LocationDetailLayoutData? = null) :
    com.allevan.maps.locationdetail.ui.LocationDetailFragment(data)

/** The containers a screen is shown in, by name, as the conditions of its widgets read them. */
fun Json.encode(containers: Map<String, FeatureInfo>): JsonElement =
    encodeToJsonElement(MapSerializer(String.serializer(), FeatureInfo.serializer()), containers)
