/*
 * Models the rows of the filter list as two kinds sharing getTitle: a header that carries only a
 * title, and a checkable option that carries a title, a checked flag and a tap callback. Both
 * kinds implement value equality, so a list adapter comparing items can tell when a row's content
 * changed. Items are immutable once built, so a new checked state means a new OptionItem.
 */
package filter.selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FilterListItem {
   public FilterListItem(DefaultConstructorMarker marker) {
   }

   public FilterListItem() {
   }

   public abstract String getTitle();

   public static final class OptionItem extends FilterListItem {
      public final String title;
      public final boolean isChecked;
      /** The same flag, under the name the filter items' diff callback reads. */
      public final boolean checked;
      public final Function0<Unit> onTap;

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof FilterListItem.OptionItem)) {
            return false;
         }
         FilterListItem.OptionItem that = (FilterListItem.OptionItem)other;
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         }
         if (this.isChecked != that.isChecked) {
            return false;
         }
         // The callback takes part in equality, so an option rebuilt with another callback object
         // counts as changed unless that object's equals says otherwise.
         return Intrinsics.areEqual(this.onTap, that.onTap);
      }

      @Override
      public int hashCode() {
         // The hash folds the fields in order with factor 31: a checked item whose title hashes to
         // 65 gives (65*31+1)*31 = 62496, and then the callback's hash is added. title and onTap
         // must be non-null or this throws.
         int result = this.title.hashCode() * 31;
         result = (result + (this.isChecked ? 1 : 0)) * 31;
         return this.onTap.hashCode() + result;
      }

      @Override
      public String toString() {
         return "OptionItemViewData(title=" + this.title + ", isChecked=" + this.isChecked + ", onTap=" + this.onTap + ')';
      }

      public OptionItem(String title, boolean isChecked, Function0<Unit> onTap) {
         super(null);
         this.title = title;
         this.isChecked = isChecked;
         this.checked = isChecked;
         this.onTap = onTap;
      }

      @Override
      public String getTitle() {
         return this.title;
      }
   }

   public static final class HeaderItem extends FilterListItem {
      public final String title;

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof FilterListItem.HeaderItem)) {
            return false;
         }
         FilterListItem.HeaderItem that = (FilterListItem.HeaderItem)other;
         return Intrinsics.areEqual(this.title, that.title);
      }

      @Override
      public int hashCode() {
         return this.title.hashCode();
      }

      @Override
      public String toString() {
         return "HeaderViewData(title=" + this.title + ')';
      }

      public HeaderItem(String title) {
         super(null);
         this.title = title;
      }

      @Override
      public String getTitle() {
         return this.title;
      }
   }
}
