/*
 * Wraps a View.OnClickListener as a one-argument Kotlin function. Each invoke casts the value to
 * View, null-checks it, forwards it to onClick and returns Unit.
 */
package toolbar;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;

import kotlin.Unit;

public final class ViewClickForwarderB extends Lambda implements Function1 {
   public final View.OnClickListener clickListener;

   public ViewClickForwarderB(View.OnClickListener clickListener) {
      super(1);
      this.clickListener = clickListener;
   }

   @Override
   public Object invoke(Object value) {
      View view = (View)value;
      // A null view fails here, so the listener never sees it.
      Intrinsics.checkNotNullParameter(view, "it");
      this.clickListener.onClick(view);
      return Unit.INSTANCE;
   }
}
