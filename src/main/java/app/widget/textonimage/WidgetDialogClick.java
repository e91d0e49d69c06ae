/*
 * Click action for the text-on-image widget that records an analytics event and then opens a
 * dialog on each motion event. The layout builds the tracking parameters from the widget
 * parameters and the cache key. The dialog is shown under dialogTag through the Fragment held in
 * the field named fragmentManager. Tracking is sent before the dialog opens.
 */
package app.widget.textonimage;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.util.BundleUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters;
import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import widget.WidgetEventAnalytics;

public final class WidgetDialogClick extends Lambda implements Function1 {
    public final String cacheKey;
    public final String dialogTag;
    public final TextOnImageWidgetLayout layout;
    public final TextOnImageWidgetParameters parameters;
    /**
     * Despite its name, this field holds a Fragment, which is passed unchanged to showDialog.
     */
    public final Fragment fragmentManager;

    public WidgetDialogClick(TextOnImageWidgetLayout layout, TextOnImageWidgetParameters textOnImageWidgetParameters, String cacheKey, String dialogTag, Fragment fragmentManager) {
        super(1);
        this.layout = layout;
        this.parameters = textOnImageWidgetParameters;
        this.cacheKey = cacheKey;
        this.dialogTag = dialogTag;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MotionEvent) obj, "it");
        int flags = TextOnImageWidgetLayout.flags;
        // The parameters are built afresh on each click, so the event always carries the current
        // widget parameters and cache key.
        BundleUtils.trackEvent(ServiceLocator.getDateTimeSettings(), new WidgetEventAnalytics(ServiceLocator.getEventName(EventName.Companion), this.layout.buildTrackingParams(this.parameters, this.cacheKey)));
        this.layout.showDialog(this.dialogTag, this.fragmentManager);
        return Unit.INSTANCE;
    }
}
