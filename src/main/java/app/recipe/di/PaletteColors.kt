/*
 * Pairs a title colour and a text colour drawn from the current default text colours. The text
 * colour falls back to the primary text colour when the secondary one is null.
 */
package app.recipe.di

import com.allevan.lorroren.color.Color

/** The theme's default colours for what a screen's overrides leave out: its titles and texts. */
class PaletteColors(val fallback: Fallback) {
    class Fallback(val title: Color?, val text: Color?)

    companion object {
        @JvmStatic
        fun default(): PaletteColors = ColorPalette.current.let { PaletteColors(Fallback(it.text.primary, it.text.secondary ?: it.text.primary)) }
    }
}
