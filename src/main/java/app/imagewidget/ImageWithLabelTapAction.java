/*
 * Tap handler for an image-with-label widget. When called with a touch event, it first reports an
 * analytics event built from the layout's tracking parameters, then lets the layout handle the
 * tap. The fields are captured once at construction and reused on every call.
 */
package app.imagewidget;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.datetime.DateTimeSettings;
import app.util.BundleUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewithlabelwidget.ImageWithLabelWidgetLayout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widget.WidgetEventAnalytics;

public final class ImageWithLabelTapAction extends Lambda implements Function1 {
   public final Fragment callback;
   public final ImageWithLabelWidgetLayout layout;
   public final ImageWithLabelWidgetParameters parameters;
   public final String s1Value;
   public final String s2Value;
   public ImageWithLabelTapAction(ImageWithLabelWidgetLayout layout, ImageWithLabelWidgetParameters parameters, String s1Value, String s2Value, Fragment callback) {
      super(1);
      this.layout = layout;
      this.parameters = parameters;
      this.s1Value = s1Value;
      this.s2Value = s2Value;
      this.callback = callback;
   }
   public final void invoke(MotionEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      DateTimeSettings dateTimeSettings = ServiceLocator.dateTimeSettings();
      EventName eventName = ServiceLocator.eventNameFor(EventName.Companion);
      WidgetLayout imgLayout = this.layout;
      ImageWithLabelWidgetParameters wp = this.parameters;
      String sValue = this.s1Value;
      // Tracking parameters come from the layout, given the widget parameters and s1Value; s2Value
      // is used only for the tap below.
      final Map map = imgLayout.buildTrackingParams(wp, sValue);
      // Tracking runs before handleTap, so the event is recorded even if tap handling throws.
      BundleUtils.trackEvent(dateTimeSettings, new WidgetEventAnalytics(eventName, map));
      this.layout.handleTap(this.s2Value, this.callback);
   }
   @Override
   public Object invoke(Object event) {
      // Bridge for untyped Function1 callers; an argument that is not a MotionEvent fails the cast
      // here.
      this.invoke((MotionEvent)event);
      return Unit.INSTANCE;
   }
}
