/*
 * Builds the theme key paths for the locations list by appending names to ["maps",
 * "locationList"]. For example, the cell's textColorKeys("name") gives ["maps", "locationList",
 * "cell", "text", "name"], and its image's colorKeys("stroke") gives [..., "cell", "image",
 * "stroke"].
 */
package app.styles

import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette

/** The theme's colours of the locations list's rows. */
object LocationStyles {
    @JvmField
    val locationList = LocationList(listOf("maps", "locationList"))

    class LocationList(path: List<String>) {
        val cell = Cell(path + "cell")
    }

    class Cell(private val path: List<String>) {
        /** The image's colours ("stroke"). */
        val imageColors = Colors(path + "image")

        /** The key path of a text's colour ("name", "subtitle"). */
        fun textColorKeys(key: String): List<String> = path + "text" + key

        /** The row's background. */
        val background = AppTheme.ThemeColor(path + "background") { ColorPalette.current.background.primary }
    }

    class Colors(private val path: List<String>) {
        fun colorKeys(key: String): List<String> = path + key
    }
}
