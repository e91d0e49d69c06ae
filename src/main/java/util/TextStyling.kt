@file:JvmName("TextStyling")

package util

import android.widget.TextView
import app.util.ServiceLocator
import textstyle.TextStyle

/** Gives the view the style's typeface, size, line height and colour. */
fun TextView.applyTextStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)
