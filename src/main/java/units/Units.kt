/*
 * Converts dp to pixels; the Float overload rounds value times system density, so 1.5 at density 2
 * gives 3.
 */
@file:JvmName("Units")

package units

import android.content.res.Resources
import app.ui.bind.ViewDimens

/** [value] dp, in pixels of the display. */
fun dp(value: Int): Int = ViewDimens.dpToPx(value)

fun dp(value: Float): Int = Math.round(value * Resources.getSystem().displayMetrics.density)
