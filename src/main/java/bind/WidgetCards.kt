/*
 * Sizes and colours card shadows. applyShadow's elevation and computeMarginOffset both read
 * spacing_allowing_shadow, so the margin a card leaves matches its shadow.
 */
@file:JvmName("WidgetCards")

package bind

import android.content.res.Resources
import android.os.Build
import com.allevan.starwarscelebration.R
import com.google.android.material.card.MaterialCardView

/** Gives the card a shadow of the colour (where the platform colours shadows) and the elevation that shows it. */
fun applyShadow(card: MaterialCardView, color: Int) {
    // getDimension gives float pixels here, while the margin uses the rounded pixel size of the
    // same dimension.
    card.cardElevation = card.resources.getDimension(R.dimen.spacing_allowing_shadow)
    // The shadow colour setters exist from API 28; older versions still get the elevation but keep
    // the default shadow colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        card.outlineAmbientShadowColor = color
        card.outlineSpotShadowColor = color
    }
}

/** How much of a card widget's margin its shadow takes up. */
fun computeMarginOffset(resources: Resources): Int = resources.getDimensionPixelSize(R.dimen.spacing_allowing_shadow)

/** This many dp, in pixels of the display. */
val Float.dp: Int get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/** The colour of the view's elevation shadow (where the platform colours shadows). */
fun android.view.View.setShadowColor(color: Int) = app.ui.bind.ViewDimens.setShadowColor(this, color)
