/*
 * Builds the map's default colours from the current palette on every call to defaults, so a
 * palette change shows on the next call.
 */
package app.ui.color

import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.Color

/** The default colours of the map's parts: the sheet's swipe indicator, the pins and their glyphs. */
class ColorGroup private constructor(
    @JvmField val indicator: Tint,
    @JvmField val pin: Fill,
    @JvmField val glyph: Tint,
) {
    class Tint(@JvmField val tint: Color?)

    class Fill(@JvmField val fill: Color?)

    companion object {
        @JvmStatic
        fun defaults(): ColorGroup = ColorPalette.current.let {
            // The indicator falls back to tertiary text when the palette has no primary border;
            // the glyph takes the primary background colour.
            ColorGroup(Tint(it.border.primary ?: it.text.tertiary), Fill(it.accent.primary), Tint(it.background.primary))
        }
    }
}
