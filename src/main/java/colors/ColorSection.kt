/*
 * defaults reads the current palette on each call, and any colour may be null. The empty state's
 * subtitle falls back to the primary text colour when secondary is null.
 */
package colors

import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.Color

/** The default colours of the schedule's sections (its one-day date picker, its empty state), from the default colours. */
class ColorSection private constructor(
    @JvmField val oneDayDatePicker: OneDayDatePicker,
    @JvmField val emptySchedule: EmptySchedule,
) {
    /**
     * Holds the date picker's background and label colours.
     */
    class OneDayDatePicker(@JvmField val background: Color?, @JvmField val label: Color?)

    class EmptySchedule(@JvmField val title: Color?, @JvmField val subtitle: Color?)

    companion object {
        @JvmStatic
        fun defaults(): ColorSection = ColorPalette.current.let {
            ColorSection(
                OneDayDatePicker(it.background.primary, it.text.primary),
                EmptySchedule(it.text.primary, it.text.secondary ?: it.text.primary),
            )
        }
    }
}
