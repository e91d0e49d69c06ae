/*
 * Touch callback for an image-with-label widget. It passes each motion event, along with the
 * layout, to ViewDimens.applyTouch and then reports false.
 */
package app.imagewidget;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bind.ViewDimens;

import com.allevan.lorroren.widgets.ui.imagewithlabelwidget.ImageWithLabelWidgetLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageWithLabelTouchListener extends Lambda implements Function2 {
   public final ImageWithLabelWidgetLayout layout;
   public ImageWithLabelTouchListener(ImageWithLabelWidgetLayout layout) {
      super(2);
      this.layout = layout;
   }
   public final boolean invoke(View view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(event, "event");
      ViewDimens.applyTouch(event, this.layout);
      // Returns false in every case, whatever applyTouch did.
      return false;
   }
   @Override
   public Object invoke(Object view, Object event) {
      // Boxes the boolean result for untyped Function2 callers.
      return Boolean.valueOf(this.invoke((View)view, (MotionEvent)event));
   }
}
