@file:JvmName("Shadows")

package ui

import android.view.View
import app.ui.bind.ViewDimens

/** The colour of the view's elevation shadow (where the platform colours shadows). */
fun View.setShadowColor(color: Int) = ViewDimens.setShadowColor(this, color)
