@file:JvmName("Dimensions")

package app.ui

import app.ui.bind.ViewDimens

/** This many dp, in pixels of the display. */
fun Int.dpToPx(): Int = ViewDimens.dpToPx(this)
