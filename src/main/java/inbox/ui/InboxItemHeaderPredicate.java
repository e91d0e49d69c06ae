/*
 * Tells whether the adapter row at a given position is a header by checking the type of that entry
 * in the fragment's inbox adapter.
 */
package inbox.ui;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxItemHeaderPredicate extends Lambda implements Function1 {
   public final InboxFragment fragment;

   public InboxItemHeaderPredicate(InboxFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object position) {
      int index = ((Number) position).intValue();
      ListAdapter adapter = this.fragment.inboxAdapter;
      // An unset adapter raises Kotlin's uninitialized-property error naming inboxAdapter; the
      // throw null after it only satisfies the compiler, since that call always throws.
      if(adapter != null) {
         return adapter.getCurrentList().get(index) instanceof InboxAdapter.HeaderItem;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
         throw null;
      }
   }
}
