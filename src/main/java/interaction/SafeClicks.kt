@file:JvmName("SafeClicks")

package interaction

import android.view.View
import app.ui.interaction.ViewExtensionsKt

/** Handles the view's clicks with [lambda], a click at most once a second. */
fun View.setOnSafeClickListener(lambda: (View) -> Unit) = ViewExtensionsKt.setOnSafeClickListenerWithDefaults(this, 0, lambda, 1)
