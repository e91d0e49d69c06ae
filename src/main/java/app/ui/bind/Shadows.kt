@file:JvmName("Shadows")

package app.ui.bind

import android.content.res.Resources
import com.google.android.material.card.MaterialCardView

/** Gives the card a shadow of [color] and the elevation that shows it. */
fun MaterialCardView.applyShadow(color: Int) = bind.applyShadow(this, color)

/** How much of a card widget's margin its shadow takes up. */
fun getMarginOffset(resources: Resources): Int = bind.computeMarginOffset(resources)
