package app.ui.bind

/** This many density-independent pixels, in pixels. */
val Int.dp: Int get() = ViewDimens.dpToPx(this)
