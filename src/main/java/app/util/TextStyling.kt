@file:JvmName("TextStyling")

package app.util

import android.widget.TextView
import textstyle.TextStyle

/** Gives the view the style's typeface, size, line height and colour. */
fun TextView.setTextStyle(style: TextStyle) = applyTextStyle(style)
