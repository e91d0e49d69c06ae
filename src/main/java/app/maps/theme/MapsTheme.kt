/*
 * Holds the map theme's key paths: each part is built once with its path under "maps", and colours
 * are looked up by extending that path, as "pin" and "navigation" do under the geo map.
 */
package app.maps.theme

import app.recipe.di.AppTheme
import app.recipe.di.TopBarColor

/** The theme's colours of the geo map: its pins and navigation buttons, and the sheet a pin's detail shows in. */
object MapsTheme {
    @JvmField
    val bottomSheet = BottomSheet(listOf("maps", "bottomSheet"))

    @JvmField
    val geoMap = GeoMap(listOf("maps", "geoMap"))

    class BottomSheet(path: List<String>) {
        /** The sheet's parts' colours (its "swipeIndicator"). */
        val colors = AppTheme.Keys(path)

        fun backgroundColor(): Int = colors.backgroundColor()
    }

    class GeoMap(private val path: List<String>) {
        /** The pins' colours ("marker", "glyph"). */
        val pinColors = AppTheme.Keys(path + "pin")

        /** The floating back and close buttons' colours. */
        fun navigationColors(): TopBarColor = TopBarColor(path + "navigation")
    }
}
