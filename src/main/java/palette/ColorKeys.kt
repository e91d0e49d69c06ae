/*
 * Reads ColorPalette.current on each defaults() call, so the next Defaults made shows any palette
 * change.
 */
package palette

import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.DefaultColors

/** The default colours by role, as the activity cards fall back on them. */
object ColorKeys {
    fun defaults(): Defaults = Defaults(ColorPalette.current)

    /**
     * Both fields take the palette's groups as they are, with no fallback.
     */
    class Defaults(colors: DefaultColors) {
        @JvmField val text: DefaultColors.Group = colors.text
        @JvmField val outline: DefaultColors.Group = colors.border
    }
}
