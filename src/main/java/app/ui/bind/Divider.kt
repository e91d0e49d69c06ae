/*
 * Holds a divider style's settings as plain fields. A solid-colour variant defaults to no divider
 * after the last row, a centred divider and no inset.
 */
package app.ui.bind

import android.graphics.drawable.Drawable

/** The dividers between a list's rows. */
object Divider {
    /**
     * A divider's style: its drawable, whether the last row gets one, and whether it spans the
     * row; a centred divider ([centerDivider]) is inset by [inset] dp at both ends.
     */
    open class DividerStyle(
        @JvmField val drawable: Drawable,
        @JvmField val includeLast: Boolean,
        @JvmField val fullWidth: Boolean,
        @JvmField val inset: Int?,
    ) {
        /**
         * Derived on every read, so it always mirrors fullWidth: a style that is not full width
         * gives a centred divider.
         */
        val centerDivider: Boolean get() = !fullWidth
    }
}

/** A one dp divider of [color] (as SolidDividerStyle draws it), with the defaults the lists leave out. */
class DividerStyle(color: Int, includeLast: Boolean = false, fullWidth: Boolean = false, inset: Int? = null) :
    DividerItemDecoration.DividerStyle(SolidDividerStyle.createDrawable(color), includeLast, fullWidth, inset)
