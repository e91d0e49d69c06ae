package com.allevan.lorroren.widgets.ui

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkResolver
import app.logging.LogLevel
import app.util.ServiceLocator
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout

/**
 * Follows the link of a tapped widget from [origin]: the route the links config maps it to. A link
 * the config doesn't map is logged and does nothing.
 */
internal fun RedirectingWidgetLayout<*>.followLink(link: String, origin: Fragment) {
    val route = ServiceLocator.get<DeepLinkResolver>().resolveRoute(link, null)
    if (route == null) {
        ServiceLocator.current().logger.log(LogLevel.WARN, "No route for the widget's link $link", null, null)
        return
    }
    navigate(route, origin)
}

/** The compiled touch handlers (untyped functions) as the gesture listener takes them. */
@Suppress("UNCHECKED_CAST")
internal fun touchForwarder(handler: Function2<*, *, *>) = handler as (View, MotionEvent) -> Boolean

@Suppress("UNCHECKED_CAST")
internal fun tapHandler(handler: Function1<*, *>) = handler as (MotionEvent) -> Unit
