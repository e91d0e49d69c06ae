/*
 * Holds one shared Styles whose body resolves styles under ["activities", "body"].
 */
package text

import textstyle.TextStyles

/** The text styles of the activities list, by key path: its rows' texts ([body]). */
object Typography {
    @JvmField
    val styles = Styles()

    class Styles : TextStyles(listOf("activities")) {
        val body = child("body")
    }
}
