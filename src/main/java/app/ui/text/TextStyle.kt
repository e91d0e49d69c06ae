package app.ui.text

/** The text styles of a top bar, as the fragments build them from AppFonts. */
typealias TextStyle = textstyle.ContentSession
