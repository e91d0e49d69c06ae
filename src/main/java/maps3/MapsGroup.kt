/*
 * Lists the maps screens with their theme keys and builds each screen's text styles under the path
 * maps/id.
 */
package maps3

import textstyle.TextStyles

/** The maps screens, each with the key its colours and text styles are given under in the theme. */
enum class MapsGroup(@JvmField val id: String) {
    LOCATION_LIST("locationList"),
    GEO_MAP("geoMap");

    /**
     * Returns the theme key, for example "geoMap", not the constant's name GEO_MAP.
     */
    val NAME: String get() = id

    /** The text styles of the screen's parts. */
    val textStyles: TextStyles get() = TextStyles(listOf("maps", id))

    companion object {
        /** The locations list's text styles. */
        val locationList: TextStyles get() = LOCATION_LIST.textStyles
    }
}
