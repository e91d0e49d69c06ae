package fonts

import textstyle.TextStyles

/** The app's text styles by part: the theme's overrides at a part's key path, else its defaults. */
object AppFonts {
    /** The text styles of list rows (body) and of their section headers (header). */
    @JvmField
    val styles = Styles()

    /** The text styles of the screens' own texts (titles, messages ...). */
    @JvmField
    val fontStyles = FontStyles(TextStyles())

    class Styles {
        val body = TextStyles(listOf("body"))
        val header = TextStyles(listOf("header"))
    }

    class FontStyles(val textStyles: TextStyles)
}
