/*
 * Click handler for one inbox notification row: each invocation passes the row's stored id to the
 * supplied callback and returns Unit.
 */
package inbox.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxItemClickListener extends Lambda implements Function1 {
   public final Function1<String, Unit> onClick;
   public final InboxAdapter.NotificationItem item;

   public InboxItemClickListener(Function1<? super String, Unit> onClick, InboxAdapter.NotificationItem item) {
      super(1);
      this.onClick = (Function1<String, Unit>) onClick;
      this.item = item;
   }

   @Override
   public Object invoke(Object view) {
      // The clicked view is only null-checked; the callback gets the id captured at construction,
      // never anything read from the view.
      Intrinsics.checkNotNullParameter((View) view, "it");
      this.onClick.invoke(this.item.id);
      return Unit.INSTANCE;
   }
}
