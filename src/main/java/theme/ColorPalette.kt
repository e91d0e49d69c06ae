/*
 * Turns the theme's default colours into roles and fills the missing ones. Arrows take tertiary
 * text, separators take tertiary container and then tertiary text, and texts keep secondary as
 * muted. Each chain ends at primary text, but background has no fallback and may be null.
 */
package theme

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors

/**
 * The theme's default colours by the role a list gives them (arrows, texts, separators, backgrounds);
 * a role whose colour the theme leaves out takes the primary text colour.
 */
class ColorPalette(colors: DefaultColors) {
    val arrow = Tone(colors.text.tertiary ?: colors.text.primary)
    val text = Tone(colors.text.primary, colors.text.secondary ?: colors.text.primary)
    val separator = Tone(colors.container.tertiary ?: colors.text.tertiary ?: colors.text.primary)
    val background = Surface(colors.background.primary)

    class Tone(val value: Color?, val muted: Color? = null)

    class Surface(val base: Color?)

    companion object {
        @JvmStatic
        fun defaults(): ColorPalette = ColorPalette(app.recipe.di.ColorPalette.current)
    }
}
