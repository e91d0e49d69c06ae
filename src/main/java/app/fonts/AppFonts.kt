/*
 * Holds fixed text style sets, each rooted at a key path: body and header for lists, TextStyles()
 * with no path for screen texts, filterSelector for the filter selector and widgets for widget
 * texts. TopBarTextStyles narrows a FontStyles to its topBar child, and applyTextStyle hands the
 * view and style to ServiceLocator.applyTextStyle.
 */
package app.fonts

import android.widget.TextView
import app.util.ServiceLocator
import textstyle.ContentSession
import textstyle.TextStyle
import textstyle.TextStyleSet
import textstyle.TextStyles

/**
 * Lets callers write TextStyleKind for TextStyle.Kind.
 */
typealias TextStyleKind = TextStyle.Kind

/**
 * The app's text styles by part: the theme's overrides at a part's key path, else its defaults.
 * (Not in a package named `fonts`: Robolectric takes a `fonts/` folder on the class path for the
 * platform's fonts, and the native graphics of the start command then fail.)
 */
object AppFonts {
    /** The text styles of list rows (body) and of their section headers (header). */
    @JvmField
    val styles = Styles()

    /** The text styles of the screens' own texts (titles, messages ...). */
    @JvmField
    val fontStyles = FontStyles(TextStyles())

    /** The text styles of the filter selector's rows (name) and titles (title). */
    @JvmField
    val textStyles = TextStyleSet(listOf("filterSelector"))

    /** The text styles of the widgets' texts (an image collection's labels ...). */
    @JvmStatic
    val current = FontStyles(TextStyles(listOf("widgets")))

    /**
     * Body and header are separate key paths, so a theme can style list rows and their section
     * headers differently.
     */
    class Styles {
        val body = TextStyles(listOf("body"))
        val header = TextStyles(listOf("header"))
    }

    class FontStyles(val textStyles: TextStyles)
}

/** A top bar's texts in the "topBar" text styles of [fontStyles]. */
fun TopBarTextStyles(fontStyles: AppFonts.FontStyles): ContentSession = ContentSession(fontStyles.textStyles.child("topBar"))

/** Gives the view the style's typeface, size, line height and colour. */
fun TextView.applyTextStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)
