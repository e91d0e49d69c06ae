/*
 * Subclasses BaseScrollView with no added behaviour, passing context and attributes straight
 * through.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.content.Context
import android.util.AttributeSet
import widget.BaseScrollView

class VScrollView(context: Context, attrs: AttributeSet?) : BaseScrollView(context, attrs)
