/*
 * The separator takes the primary border colour, or tertiary text when that is null; it stays null
 * only if both are null.
 */
package colors

import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.Color

/** The default colours of the activities list's parts: its separators. */
class ThemeColors private constructor(@JvmField val separator: Role) {
    class Role(@JvmField val color: Color?)

    companion object {
        @JvmStatic
        fun defaults(): ThemeColors = ColorPalette.current.let { ThemeColors(Role(it.border.primary ?: it.text.tertiary)) }
    }
}
