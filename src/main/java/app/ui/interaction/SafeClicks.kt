@file:JvmName("SafeClicks")

package app.ui.interaction

import android.view.View

/** Handles the view's clicks with [onSafeClick], a click at most once a second. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) =
    ViewExtensionsKt.setOnSafeClickListenerWithDefaults(this, 0, onSafeClick, 1)

/** The same, under the name the lists call it by. */
fun View.setOnSafeClickListenerWithDefaults(onSafeClick: (View) -> Unit) = setOnSafeClickListener(onSafeClick)
