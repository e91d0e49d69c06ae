/*
 * Exposes the date picker background on ["datePicker", "background"], falling back to the
 * background primary colour of whichever palette is current when the fallback runs.
 */
package theming

import app.recipe.di.AppTheme.ThemeColor
import app.recipe.di.ColorPalette

/** The theme under the name the date pickers read it by; it hands on to app.recipe.di.AppTheme's key paths. */
object AppTheme {
    @JvmField
    val colors = Colors

    object Colors {
        /** The date picker's background, else the default background. */
        val background = ThemeColor(listOf("datePicker", "background")) { ColorPalette.current.background.primary }
    }
}
