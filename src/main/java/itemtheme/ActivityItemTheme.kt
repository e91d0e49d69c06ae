/*
 * Builds colour key paths by appending segments to a list. Colors.item is activities/item, its
 * image keys add image, and its background adds background. Keys.image makes a new Keys on every
 * read, while background is built once with its Keys. The background colour is resolved only when
 * tintList is called, so it reflects the palette at that moment.
 */
package itemtheme

import android.content.res.ColorStateList
import app.recipe.di.ColorPalette
import app.util.ServiceLocator

/** The colour key paths of an activity card (`activities/item/...`). */
object ActivityItemTheme {
    object Colors {
        val item = Keys(listOf("activities", "item"))
    }

    class Keys(private val keys: List<String>) {
        fun path(key: String): List<String> = keys + key

        val image: Keys get() = Keys(path("image"))

        /** The card's background: the colour at `background`, else the default container colour. */
        val background = Background(path("background"))
    }

    class Background(private val keys: List<String>) {
        fun tintList(): ColorStateList = ColorStateList.valueOf(
            ServiceLocator.resolveColor(keys, ColorPalette.current.container.primary ?: ColorPalette.current.background.primary)
        )
    }
}
