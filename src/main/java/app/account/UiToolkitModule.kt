/*
 * Exposes the text styles the project switching pages use, and lets a TextView take a style
 * through the service locator's applyTextStyle.
 */
package app.account

import android.widget.TextView
import app.util.ServiceLocator
import textstyle.TextStyle
import textstyle.TextStyles

/** The UI toolkit's parts that the project switching pages style their views with: the content's text styles. */
object UiToolkitModule {
    /**
     * A getter, not a stored value: each read builds a fresh TextStyles.
     */
    val textStyles: TextStyles get() = TextStyles()
}

/** Gives the text view the style's typeface, size, line height and colour. */
fun TextView.applyStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)
