/*
 * Exposes the badges' colour palettes as static fields: the card on ["badges", "card"] with its
 * content on ["badges", "card", "content"], and the header on ["badges", "header"]. Both are built
 * once, when the companion is first used.
 */
package theme

import app.recipe.di.ColorPalette

/** The theme under the name the badges read it by: the palettes of the cards and the header, by key path. */
class Theme private constructor() {
    /** The card's colours; [content] those of what it shows. */
    class Card(path: List<String>) : ColorPalette(path) {
        @JvmField
        val content = ColorPalette(path + "content")
    }

    class Palettes {
        @JvmField
        val card = Card(listOf("badges", "card"))

        @JvmField
        val header = ColorPalette(listOf("badges", "header"))
    }

    companion object {
        @JvmField
        val instance = Theme()

        @JvmField
        val palettes = Palettes()
    }
}
