/*
 * Gives the filter bar's style through one shared Current object; its colour is resolved anew on
 * each call from the style's shadow key, defaulting to the palette's primary shadow colour, else
 * its tertiary text colour.
 */
package app.theme

import app.recipe.di.AppTheme.Keys
import app.recipe.di.ColorPalette
import app.util.ServiceLocator

/** The theme under the name the locations list styles its filter bar by. */
object Theme {
    @JvmStatic
    val current: Current get() = Current

    object Current {
        /** The filter bar's style: the colour of the shadows above and below it. */
        val style = BarStyle(listOf("filteringBar"))
    }

    class BarStyle(path: List<String>) : Keys(path) {
        fun color(): Int = ServiceLocator.resolveColor(keys("shadow"), ColorPalette.current.shadow.primary ?: ColorPalette.current.text.tertiary)
    }
}
