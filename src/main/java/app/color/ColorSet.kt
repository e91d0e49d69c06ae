/*
 * ColorSet is built only through default(), which reads the current palette at each call.
 */
package app.color

import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.Color

/** The default colours of the lines between a list's rows. */
class ColorSet private constructor(@JvmField val lines: Lines) {
    class Lines(@JvmField val separator: Color?)

    companion object {
        @JvmStatic
        fun default(): ColorSet = ColorPalette.current.let { ColorSet(Lines(it.border.primary ?: it.text.tertiary)) }
    }
}
