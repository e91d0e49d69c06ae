/*
 * Builds the activity's replacement AppCompat delegate. It fetches the superclass delegate through
 * BaseActivity.getSuperDelegate, wraps it in an ActivityDelegate, and hands that and the activity
 * to a ViewPumpInflaterFactory, which is what BaseActivity.getDelegate then returns.
 */
package app.main;

import androidx.appcompat.app.AppCompatDelegate;
import viewpump.ActivityDelegate;
import viewpump.ViewPumpInflaterFactory;

import qi.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DelegateInitializer extends Lambda implements Function0 {
   public final BaseActivity $this_lazy;

   public DelegateInitializer(BaseActivity $this$lazy) {
      super(0);
      this.$this_lazy = $this$lazy;
   }

   @Override
   public Object invoke() {
      AppCompatDelegate superDelegate = BaseActivity.getSuperDelegate(this.$this_lazy);
      // Throws here if the superclass returned null, before any wrapper is built.
      Intrinsics.checkNotNullExpressionValue(superDelegate, "super.getDelegate()");
      BaseActivity activity = this.$this_lazy;
      return new ViewPumpInflaterFactory(new ActivityDelegate(superDelegate), activity, null, 4);
   }
}
