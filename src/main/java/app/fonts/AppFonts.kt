package app.fonts

import android.widget.TextView
import app.util.ServiceLocator
import textstyle.ContentSession
import textstyle.TextStyle

typealias AppFonts = fonts.AppFonts

typealias TextStyleKind = TextStyle.Kind

/** A top bar's texts in the "topBar" text styles of [fontStyles]. */
fun TopBarTextStyles(fontStyles: fonts.AppFonts.FontStyles): ContentSession = ContentSession(fontStyles.textStyles.child("topBar"))

/** Gives the view the style's typeface, size, line height and colour. */
fun TextView.applyTextStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)
