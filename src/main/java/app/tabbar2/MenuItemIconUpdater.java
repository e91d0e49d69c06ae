/*
 * Coroutine block that sets a menu item's icon to each drawable it receives. Each invoke creates a
 * fresh instance through create, stores the incoming value in icon, and runs the body at once
 * without suspending.
 */
package app.tabbar2;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
      c = "com.allevan.lorroren.tabBar.ui.TabBarFragment$setupMenuItem$1",
      f = "TabBarFragment.kt",
      l = {},
      m = "invokeSuspend"
)
public final class MenuItemIconUpdater extends SuspendLambda implements Function2 {
   // Set only by create; holds the value passed to invoke until invokeSuspend casts it to
   // Drawable.
   public Object icon;
   public final MenuItem menuItem;
   public MenuItemIconUpdater(MenuItem menuItem, Continuation<? super MenuItemIconUpdater> cont) {
      super(2, (Continuation) cont);
      this.menuItem = menuItem;
   }
   @Override
   public final Continuation create(Object value, Continuation cont) {
      MenuItemIconUpdater updater = new MenuItemIconUpdater(this.menuItem, cont);
      updater.icon = value;
      return (Continuation)updater;
   }
   @Override
   public Object invoke(Object icon, Object cont) {
      return ((MenuItemIconUpdater)this.create(icon, (Continuation)cont)).invokeSuspend(Unit.INSTANCE);
   }
   @Override
   public final Object invokeSuspend(Object next) {
      ResultKt.throwOnFailure(next);
      // A value that is not a Drawable fails here with a ClassCastException.
      this.menuItem.setIcon((Drawable)this.icon);
      return Unit.INSTANCE;
   }
}
