package theme

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors

/** The theme's default colours by the role a list gives them (arrows, texts, separators, backgrounds). */
class ColorPalette(colors: DefaultColors) {
    val arrow = Tone(colors.text.tertiary)
    val text = Tone(colors.text.primary, colors.text.secondary)
    val separator = Tone(colors.container.tertiary)
    val background = Surface(colors.background.primary)

    class Tone(val value: Color?, val muted: Color? = null)

    class Surface(val base: Color?)

    companion object {
        @JvmStatic
        fun defaults(): ColorPalette = ColorPalette(app.recipe.di.ColorPalette.current)
    }
}
