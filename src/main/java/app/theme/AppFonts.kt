package app.theme

import textstyle.TextStyles

/** The text styles of the app's common parts. */
object AppFonts {
    /** The texts of the top bar (its title ...): the overrides under "topBar". */
    @JvmField
    val title = TextStyles(listOf("topBar"))
}
