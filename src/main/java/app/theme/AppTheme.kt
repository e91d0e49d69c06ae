/*
 * Hands out one ThemeColors object under several names (colors.theme, current and theme all return
 * it), whose getters read the recipe theme's colours anew on every access. It also builds the key
 * paths of the reminders and the schedule bar, and a navigation transition that presents features.
 */
package app.theme

import app.recipe.di.AppTheme.Keys
import app.recipe.di.ColorPalette
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import theme.AppTheme.Schedule

/** The theme under the name the reminders and the schedule read it by; it hands on to app.recipe.di.AppTheme's key paths. */
object AppTheme {
    @JvmField
    val colors = Colors

    /** The theme's colours as the screens read them now. */
    @JvmStatic
    val current: ThemeColors get() = ThemeColors

    @JvmStatic
    val theme: ThemeColors get() = ThemeColors

    object Colors {
        @JvmField
        val theme = ThemeColors
    }

    /** The screens' colours (background, status bar, top bar) and those of the parts that take theirs from here. */
    object ThemeColors {
        /**
         * Only the reference is held; each getter below reads from it on every call rather than
         * keeping a value.
         */
        private val keys = app.recipe.di.AppTheme.colors

        val background: Int get() = keys.background

        val statusBar get() = keys.statusBar

        val toolbar get() = keys.toolbar

        /** How a feature that a screen opens from a link comes in: presented, in a bottom sheet over the screen. */
        fun getNavigationTransition(): (FeatureInfo) -> Route = { Route.Present(it) }

        /** The colours of the controls (radio buttons ...) under "palette". */
        @JvmField
        val palette = ColorPalette(listOf("palette"))

        /**
         * The reminders' key paths start at ["reminders"].
         */
        val reminders = Part(listOf("reminders"))

        /** The schedule's bar: its background and the separator under it. */
        val bar = Bar(listOf("schedule", "bar"))

        /** The schedule timeline's colours. */
        val timeline = Schedule.ThemeColors()
    }

    /** A part's colours; [background] gives its background colour. */
    class Part(path: List<String>) : Keys(path) {
        /**
         * Delegates to the backgroundColor that Part inherits for its key path.
         */
        fun background(): Int = backgroundColor()
    }

    class Bar(path: List<String>) : Keys(path) {
        /**
         * Resolved on every read from the bar's "separator" key, given the palette's primary
         * border colour, or its tertiary text colour when that is null.
         */
        val separator: Int
            get() = ServiceLocator.resolveColor(keys("separator"), ColorPalette.current.border.primary ?: ColorPalette.current.text.tertiary)
    }
}
