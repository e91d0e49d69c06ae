/*
 * Click callback for a button widget. When invoked with the clicked View, it first records a
 * widget analytics event built from the layout's tracking parameters for the stored parameters and
 * tag. It then hands the parameters' onTap action and the stored Fragment to the layout's
 * performAction.
 */
package app.widget;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.util.BundleUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters;
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.j_2;

import kotlin.jvm.internal.Intrinsics;

import widget.WidgetEventAnalytics;

public final class ButtonClickHandler extends j_2 implements Function1 {
    public final Fragment $fragmentManager;
    public final ButtonWidgetLayout $layout;
    public final ButtonWidgetParameters $parameters;
    public final String $tag;

    public ButtonClickHandler(ButtonWidgetLayout layout, ButtonWidgetParameters parameters, String tag, Fragment fragmentManager) {
        super(1);
        this.$layout = layout;
        this.$parameters = parameters;
        this.$tag = tag;
        this.$fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke(Object view) {
        // A null View fails this check before anything is tracked or performed.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Tracking comes before the action, so the event reaches trackEvent even if performAction
        // then throws.
        BundleUtils.trackEvent(ServiceLocator.current(), new WidgetEventAnalytics(ServiceLocator.resolve(EventName.Companion), this.$layout.buildTrackingParams(this.$parameters, this.$tag)));
        this.$layout.performAction(this.$parameters.onTap, this.$fragmentManager);
        return Unit.INSTANCE;
    }
}
