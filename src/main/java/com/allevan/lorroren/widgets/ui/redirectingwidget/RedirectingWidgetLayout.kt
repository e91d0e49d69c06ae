/*
 * Gives redirecting widgets one base: navigation either through the Navigator from the
 * ServiceLocator or through followLink, and an analytics id taken from getItemKey. A subclass
 * overrides getItemKey to be tracked; otherwise its id is null.
 */
package com.allevan.lorroren.widgets.ui.redirectingwidget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.widgets.ui.followLink
import layoutdata.EncodedLayoutData
import navigation.Navigator

/**
 * A widget layout whose tap follows a route from the screen that shows it. Its analytics id is the
 * item key of the bound parameters.
 */
abstract class RedirectingWidgetLayout<T : EncodedLayoutData<*>>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WidgetLayout<T>(context, attrs, defStyle) {

    /** The key the widget is tracked under (its analytics id); none by default. */
    open fun getItemKey(layoutData: T): String? = null

    /**
     * Ties the analytics id to getItemKey, so subclasses override only that.
     */
    override fun getAnalyticsId(params: T): String? = getItemKey(params)

    /** Follows [route] from [origin], the fragment that shows the widget. */
    fun navigate(route: Route, origin: Fragment) {
        // The Navigator is looked up on every call rather than held by the widget.
        ServiceLocator.get<Navigator>().navigate(route, origin)
    }

    /**
     * Does the same as navigate.
     */
    fun performAction(route: Route, origin: Fragment) = navigate(route, origin)

    /** Follows [link] (a route link the links config resolves) from [origin], the fragment that shows the widget. */
    fun redirect(link: String, origin: Fragment) = followLink(link, origin)

    /**
     * Does the same as redirect, which calls followLink.
     */
    fun navigateTo(link: String, origin: Fragment) = redirect(link, origin)
}
