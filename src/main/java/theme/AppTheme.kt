/*
 * Gathers theme colour key paths with their fallbacks. colors is app.recipe.di.AppTheme's keys,
 * while Palette and the timeline and schedule classes build ThemeColor and Keys on fixed paths.
 * Each fallback is a lambda that reads ColorPalette.current when it runs, so it follows whichever
 * palette is current then.
 */
package theme

import app.recipe.di.AppTheme.Keys
import app.recipe.di.AppTheme.ThemeColor
import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors

/** The theme under the name the schedule's views read it by; it hands on to app.recipe.di.AppTheme's key paths. */
object AppTheme {
    /** The colours by key path (a screen's background, status bar, top bar, its parts ...). */
    @JvmField
    val colors: Keys = app.recipe.di.AppTheme.colors

    /** The colours that several parts share, each with its default. */
    @JvmField
    val palette = Palette

    /** The theme's colours as the views read them now. */
    @JvmStatic
    val current: ThemeColors get() = ThemeColors

    /** The default key paths (the icons' tint ...). */
    object Default : Keys(emptyList())

    object Palette {
        /**
         * Falls back to the surface primary colour, and to the background primary colour when the
         * surface leaves that null.
         */
        @JvmField val surface = ThemeColor(listOf("palette", "surface")) { ColorPalette.current.surface.primary ?: ColorPalette.current.background.primary }
    }

    object ThemeColors {
        /**
         * Created once with the ThemeColors object, so every read of current shares these timeline
         * colours.
         */
        val timeline = Timeline()

        /** The timeline's colours: its stages' labels and its cards, those of My Schedule apart. */
        class Timeline {
            val scheduleCard = ScheduleCardColors()
            val normalCard = NormalCardColors()
            val stage = StageColors()

            /** A card's colour key paths ([keysFor]) and its background, else [fallback]'s. */
            open class CardColors(private val path: List<String>, fallback: (DefaultColors) -> Color?) {
                // Appends the key to this card's path, e.g. "title" on the schedule card gives
                // ["timeline", "scheduleCard", "title"].
                fun keysFor(key: String): List<String> = path + key

                val background = ThemeColor(path + "background") { fallback(ColorPalette.current) }
            }

            class ScheduleCardColors : CardColors(listOf("timeline", "scheduleCard"), { it.accent.primary })

            // Normal cards fall back to container primary, then to background primary; schedule
            // cards fall back to accent primary only.
            class NormalCardColors : CardColors(listOf("timeline", "normalCard"), { it.container.primary ?: it.background.primary })

            class StageColors : Keys(listOf("timeline", "stage"))
        }
    }

    object Schedule {
        /** The schedule timeline's colours: its panels, hour column, time indicator and separators. */
        class ThemeColors : Keys(listOf("schedule", "timeline")) {
            val panels = child("panels")
            val hourTimeline = child("hourTimeline")
            val separator = child("separator")

            /** The current time's line and marker. */
            val cursorColor: Int get() = app.util.ServiceLocator.resolveColor(keys("cursor"), ColorPalette.current.accent.primary)
        }
    }
}
