/*
 * Builds the timeline's colour groups from the palette current when defaults() runs. Each missing
 * colour is filled from another role.
 */
package palette

import app.recipe.di.ColorPalette
import com.allevan.lorroren.color.DefaultColors

/** The default colours by role, as the schedule's timeline falls back on them: neutral (panels, hour lines, separators), surface and text. */
class ColorGroup private constructor(
    @JvmField val neutral: DefaultColors.Group,
    @JvmField val surface: DefaultColors.Group,
    @JvmField val text: DefaultColors.Group,
) {
    companion object {
        @JvmStatic
        fun defaults(): ColorGroup = ColorPalette.current.let {
            // Neutral falls back to tertiary text for both borders and to secondary background for
            // the container. Surface falls back to primary background, and text is taken whole.
            ColorGroup(
                DefaultColors.Group(it.border.primary ?: it.text.tertiary, it.border.secondary ?: it.text.tertiary, it.container.primary ?: it.background.secondary),
                DefaultColors.Group(it.surface.primary ?: it.background.primary),
                it.text,
            )
        }
    }
}
