/*
 * A click handler that ignores taps unless the parameters carry an onTap route; with one, it
 * tracks a widget event built from the widget's tracking params and screen name, then navigates
 * from the origin fragment.
 */
package fullwidthhandlers

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.EventName
import app.util.BundleUtils
import app.util.ServiceLocator
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters
import com.allevan.lorroren.widgets.ui.fullwidthwidget.FullWidthImageWidgetLayout
import widget.WidgetEventAnalytics

/** A tap on a full width image widget: tracked, then its route followed, when it has one. */
class FullWidthImageClickLambda(
    private val widget: FullWidthImageWidgetLayout,
    private val binderParameters: FullWidthImageWidgetParameters,
    private val screenName: String,
    private val origin: Fragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val route = binderParameters.onTap ?: return
        // Tracking comes first, so the event is sent even if navigating then fails.
        BundleUtils.trackEvent(ServiceLocator, WidgetEventAnalytics(ServiceLocator.getEventName(EventName.Companion), widget.buildTrackingParams(binderParameters, screenName)))
        widget.navigate(route, origin)
    }
}
