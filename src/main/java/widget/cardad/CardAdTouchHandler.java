/*
 * Touch callback for the card ad layout that passes each MotionEvent, together with the layout, to
 * ViewDimens.handleTouch.
 */
package widget.cardad;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bind.ViewDimens;

import com.allevan.lorroren.widgets.ui.cardadwidget.CardAdWidgetLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardAdTouchHandler extends Lambda implements Function2 {
   public final CardAdWidgetLayout layout;

   public CardAdTouchHandler(CardAdWidgetLayout layout) {
      super(2);
      this.layout = layout;
   }

   @Override
   public Object invoke(Object viewArgument, Object eventArgument) {
      View view = (View)viewArgument;
      MotionEvent event = (MotionEvent)eventArgument;
      // Only the event and the layout reach handleTouch; the view is just null-checked, so one
      // handler can serve any view the layout is attached to.
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(event, "event");
      ViewDimens.handleTouch(event, this.layout);
      // The touch is never consumed here.
      return Boolean.valueOf(false);
   }
}
