package app.recipe.di

import app.colors.ColorThemeProvider
import app.util.ServiceLocator
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors

/** The default colours of the applied theme. */
class ColorPalette {
    companion object {
        @JvmStatic
        val current: DefaultColors
            get() = ServiceLocator.get<ColorThemeProvider>().defaultColors

        /** The palette as the collapsing toolbar reads it: its scheme of the default colours. */
        @JvmStatic
        val instance: Companion get() = this

        val scheme: Scheme get() = Scheme(current)

        /** The same colours, as BaseFragment asks for them. */
        @JvmStatic
        fun current(): DefaultColors = current
    }

    /** The default colours a toolbar is painted with where its theme gives none. */
    class Scheme(colors: DefaultColors) {
        @JvmField val leadsBackground: Color? = colors.background.primary
        @JvmField val toolbarText: Color? = colors.text.primary
    }
}
