package app.recipe.di

import app.colors.ColorThemeProvider
import app.util.ServiceLocator
import com.allevan.lorroren.color.DefaultColors

/** The default colours of the applied theme. */
class ColorPalette {
    companion object {
        @JvmStatic
        val current: DefaultColors
            get() = ServiceLocator.get<ColorThemeProvider>().defaultColors
    }
}
