/*
 * Handles a tap on an image widget. It records an analytics event built from the widget's tracking
 * parameters and tag, then has the layout navigate to the captured route. The layout, parameters,
 * tag, route and fragment are captured at construction. The date-time settings and event name are
 * fetched from ServiceLocator again on each invocation.
 */
package app.widgets.imagewidget;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.datetime.DateTimeSettings;
import app.util.BundleUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewidget.ImageWidgetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

import java.util.Map;

import widget.WidgetEventAnalytics;

public final class ImageWidgetClickLambda extends Lambda implements Function1<MotionEvent, Unit> {
    /**
     * The Fragment handed to navigate together with the route.
     */
    public final Fragment $fragmentManager;
    public final ImageWidgetLayout $layout;
    public final ImageWidgetParameters $parameters;
    public final Route $route;
    public final String $tag;

    public ImageWidgetClickLambda(ImageWidgetLayout $layout, ImageWidgetParameters $parameters, String $tag, Route $route, Fragment $fragmentManager) {
        super(1);
        this.$layout = $layout;
        this.$parameters = $parameters;
        this.$tag = $tag;
        this.$route = $route;
        this.$fragmentManager = $fragmentManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(MotionEvent motionEvent) {
        invoke2(motionEvent);
        return Unit.INSTANCE;
    }

    // Tracks the tap on the widget, then navigates to its route.
    public final void invoke2(MotionEvent it) {
        // The MotionEvent must be non-null, but its contents are not read.
        Intrinsics.checkNotNullParameter(it, "it");
        DateTimeSettings dateTimeSettings = ServiceLocator.getDateTimeSettings();
        EventName eventName = ServiceLocator.getEventName(EventName.Companion);
        WidgetLayout layout = this.$layout;
        Map trackingParams = layout.buildTrackingParams(this.$parameters, this.$tag);
        // Tracking happens before navigation, so the event is already recorded even if navigate
        // throws.
        BundleUtils.trackEvent(dateTimeSettings, new WidgetEventAnalytics(eventName, trackingParams));
        this.$layout.navigate(this.$route, this.$fragmentManager);
    }
}
