/*
 * Holds a FabBinding layout inflated directly into this FrameLayout and exposes the binding so
 * callers can reach its views.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.bindings.FabBinding

class NavigateCloseButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding = FabBinding.inflate(LayoutInflater.from(context), this)
}
