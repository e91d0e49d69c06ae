@file:JvmName("SafeClicks")

package app.ui

import android.view.View
import app.ui.interaction.setOnSafeClickListener as safeClick

/** Handles the view's clicks with [onSafeClick], a click at most once a second. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) = safeClick(onSafeClick)
