@file:JvmName("Dimensions")

package app.ui.bind

/** This many dp, in pixels of the display. */
val Int.dp: Int get() = ViewDimens.dpToPx(this)

/** This many dp, in pixels of the display. */
fun Int.dpToPx(): Int = ViewDimens.dpToPx(this)
