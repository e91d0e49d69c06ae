package app.recipe.di

import app.colors.ColorThemeProvider
import app.util.ServiceLocator
import com.allevan.lorroren.color.DefaultColors

/**
 * The default colours of the applied theme; an instance is one palette of a module's colours,
 * whose colours the theme overrides under the palette's key path.
 */
class ColorPalette(private val keyPath: List<String> = emptyList()) {

    /** The colour used where the theme overrides none. */
    @JvmField
    val fallbackColor: FallbackColor = FallbackColor(0xFF9E9E9E.toInt())

    /** The key path of the palette's colour named [name]. */
    fun getColors(name: String): List<String> = keyPath + name

    /** A colour as an ARGB value. */
    class FallbackColor(@JvmField val value: Int)

    companion object {
        @JvmStatic
        val current: DefaultColors
            get() = ServiceLocator.get<ColorThemeProvider>().defaultColors

        /** The same colours, as BaseFragment asks for them. */
        @JvmStatic
        fun current(): DefaultColors = current

        /** The palette with no key path. */
        @JvmStatic
        val default: ColorPalette = ColorPalette()
    }
}
