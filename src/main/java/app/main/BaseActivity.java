/*
 * Base activity whose AppCompat delegate is created lazily by DelegateInitializer, which wraps the
 * delegate the superclass would return. getSuperDelegate exists so that the initializer can reach
 * super.getDelegate() from outside the class. Navigating up is handled as a back press.
 */
package app.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Lazy;
import di.LazyKt;

public abstract class BaseActivity extends AppCompatActivity {
   public final Lazy delegate$delegate = LazyKt.c(new DelegateInitializer(this));

   public BaseActivity() {
      // Passes 0 as the layout id, so the superclass sets no content layout.
      super(0);
   }

   // Uses 0 as the layout id when bit 0 of the mask is set.
   public BaseActivity(int contentLayoutId, int mask) {
      super((mask & 1) != 0 ? 0 : contentLayoutId);
   }

   @Override
   public AppCompatDelegate getDelegate() {
      return (AppCompatDelegate)this.delegate$delegate.getValue();
   }

   public static final AppCompatDelegate getSuperDelegate(BaseActivity activity) {
      return activity.superGetDelegate();
   }

   @Override
   public boolean onSupportNavigateUp() {
      this.onBackPressed();
      return true;
   }

   private AppCompatDelegate superGetDelegate() {
      return super.getDelegate();
   }
}
