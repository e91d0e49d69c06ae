/*
 * Menu item click listener that forwards each click to the Toolbar.OnMenuItemClickListener held in
 * the given pair and returns that listener's result.
 */
package toolbar;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;

import kotlin.jvm.internal.Intrinsics;

import runtime.Pair;

public final class ToolbarMenuClickListener implements MenuItem.OnMenuItemClickListener {
   public final Pair listenerPair;

   public ToolbarMenuClickListener(Pair listenerPair) {
      this.listenerPair = listenerPair;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Pair pair = this.listenerPair;
      int defaultFlags = CustomBackButtonToolbar.DEFAULT_FLAGS;
      Intrinsics.checkNotNullParameter(pair, "$pair");
      Intrinsics.checkNotNullParameter(item, "it");
      // The returned boolean tells the menu whether the click was handled. A pair value of any
      // other type throws ClassCastException here.
      return ((Toolbar.OnMenuItemClickListener)pair.u).onMenuItemClick(item);
   }
}
