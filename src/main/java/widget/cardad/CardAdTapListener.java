/*
 * Handles a tap on a card ad widget: records an ad_tap analytics event whose parameters the layout
 * builds from the stored layout parameters and tracking key, then asks the layout to navigate to
 * the stored link within the fragment. All five values are fixed at construction, so one listener
 * serves one ad.
 */
package widget.cardad;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.analytics.EventName;
import app.core.AnalyticsDataManager;
import app.util.BundleUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;
import com.allevan.lorroren.widgets.ui.cardadwidget.CardAdWidgetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widget.WidgetEventAnalytics;

public final class CardAdTapListener extends Lambda implements Function1 {
   public final String trackingKey;
   public final Fragment fragment;
   public final CardAdWidgetLayout layout;
   public final CardAdWidgetLayoutParameters parameters;
   public final String link;

   public CardAdTapListener(CardAdWidgetLayout layout, CardAdWidgetLayoutParameters parameters, String trackingKey, String link, Fragment fragment) {
      super(1);
      this.layout = layout;
      this.parameters = parameters;
      this.trackingKey = trackingKey;
      this.link = link;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object event) {
      // The MotionEvent is only null-checked; its position plays no part in tracking or
      // navigation.
      Intrinsics.checkNotNullParameter((MotionEvent) event, "it");
      AnalyticsDataManager dataManager = ServiceLocator.get();
      Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
      // Tracking is called before navigation, so the event is recorded before the fragment can be
      // left.
      BundleUtils.trackEvent(dataManager, new WidgetEventAnalytics(new EventName("ad_tap"), this.layout.buildTrackingParams(this.parameters, this.trackingKey)));
      this.layout.navigateTo(this.link, this.fragment);
      return Unit.INSTANCE;
   }
}
