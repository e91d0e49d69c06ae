/*
 * The private constructor leaves current as the only instance; jaltaVia looks its styles up under
 * widgets / jaltaVia.
 */
package be

import textstyle.TextStyles

/** The text styles of the widgets under the name the links collection reads them by. */
class TextTheme private constructor() {
    @JvmField
    val jaltaVia = TextStyles(listOf("widgets", "jaltaVia"))

    companion object {
        @JvmField
        val current = TextTheme()
    }
}
