/*
 * Base class for widget views that fill their parent's width, take layout data of type T, and
 * build analytics parameters for it. Each subclass supplies the binding, category and analytics
 * id. buildTrackingParams combines these with the screen name, then lets the subclass add or
 * change entries.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBinding
import app.analytics.EventParameter
import app.analytics.itemCategory
import app.analytics.itemName
import app.analytics.screen.screenNameKey
import layoutdata.EncodedLayoutData

abstract class WidgetLayout<T : EncodedLayoutData<*>>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    abstract val binding: ViewBinding

    abstract val widgetCategory: String

    abstract fun bind(params: T, screenName: String, origin: Fragment)

    abstract fun getAnalyticsId(params: T): String?

    // Lets subclasses add widget-specific tracking parameters
    open fun addExtraParams(params: MutableMap<EventParameter, String>, data: T) {}

    open val marginOffset: Int
        get() = 0

    abstract val verticalMargin: Int

    init {
        // This runs while the base class is being constructed, before subclass fields are set, so
        // an override of setDefaultLayoutParams must not use them.
        setDefaultLayoutParams()
    }

    fun buildTrackingParams(params: T, screenName: String): Map<EventParameter, String> {
        return mutableMapOf<EventParameter, String>().apply {
            this[EventParameter.itemCategory] = widgetCategory
            this[EventParameter.screenNameKey] = screenName
            // When the subclass returns null, the item name entry is left out rather than stored
            // empty.
            getAnalyticsId(params)?.let {
                this[EventParameter.itemName] = it
            }
            // This call comes last, so a subclass can overwrite the category, screen name or item
            // name entries.
            addExtraParams(this, params)
        }
    }

    open fun setDefaultLayoutParams() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
