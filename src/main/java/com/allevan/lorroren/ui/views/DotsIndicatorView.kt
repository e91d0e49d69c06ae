/*
 * Draws a centred horizontal row of round dot images that marks one position among several.
 * Callers refill the row through populateDots each time the count or position changes, and each
 * call removes the old dots first.
 */
package com.allevan.lorroren.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.allevan.starwarscelebration.R

class DotsIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    companion object {

        fun populateDots(
            view: DotsIndicatorView,
            numberOfDots: Int,
            currentPosition: Int,
            @DimenRes dotSizeDimenRes: Int = R.dimen.dots_indicator_dot_size,
            activeColor: Int,
            inactiveColor: Int,
        ) {

            // Rejects a position above the dot count before the view is changed.
            if (currentPosition > numberOfDots)
                throw IllegalArgumentException("current position $currentPosition can't be greater than number of dots $numberOfDots")

            view.removeAllViews()

            // Both drawables come from the same resource. mutate gives each one its own state, so
            // the two tints stay separate, and each instance is then shared by every dot of its
            // colour.
            val (inactiveDrawable, activeDrawable) = Pair(
                ContextCompat.getDrawable(view.context, R.drawable.dot_indicator_drawable)?.mutate()?.also {
                    it.setTint(inactiveColor)
                },
                ContextCompat.getDrawable(view.context, R.drawable.dot_indicator_drawable)?.mutate()?.also {
                    it.setTint(activeColor)
                }
            )
            repeat(numberOfDots) { idx ->
                val dot = ImageView(view.context)
                // Width and height both use dotSizeDimenRes, so every dot is square, and the
                // margin goes only on the left and right.
                dot.layoutParams = LayoutParams(
                    view.resources.getDimension(dotSizeDimenRes).toInt(),
                    view.resources.getDimension(dotSizeDimenRes).toInt(),
                ).apply {
                    val margin = view.resources.getDimension(R.dimen.dots_indicator_dot_margin).toInt()
                    this.setMargins(margin, 0, margin, 0)
                }
                // Only the dot whose index equals currentPosition gets the active drawable.
                dot.setImageDrawable(
                    if (idx == currentPosition) activeDrawable
                    else inactiveDrawable
                )

                view.addView(dot)
            }
        }
    }
}
