/*
 * Turns a list of FilterListItem rows into views for a RecyclerView. getItemViewType maps headers
 * to 0 and options to 1, onCreateViewHolder builds a styled TextView or a FilterOptionView for
 * that type, and onBindViewHolder hands the row to the holder's bind. Rows are supplied through
 * submitList and diffed with ItemDiffCallback. Each holder lazily resolves a Localizer and shows
 * titles through it.
 */
package filter.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.di.AppTheme;
import app.recipe.di.ColorPalette;
import app.ui.interaction.ViewExtensionsKt;
import app.util.ColorResolverKt;
import app.util.ServiceLocator;
import activitydetail.ItemDiffCallback;
import enums.EnumUtils;
import app.fonts.AppFonts;
import localization.Localizer;
import textstyle.TextStyle;
import textstyle.TextStyleSet;

import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterOptionAdapter extends ListAdapter {
   @Override
   public int getItemViewType(int position) {
      FilterListItem item = (FilterListItem)this.getItem(position);
      int viewType;
      if (item instanceof FilterListItem.HeaderItem) {
         viewType = 0;
      } else {
         // Only the two FilterListItem kinds get a view type; any other subclass fails here.
         if (!(item instanceof FilterListItem.OptionItem)) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = 1;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds for every holder made by onCreateViewHolder, but bind itself relies on the
      // view type matching the row kind.
      FilterOptionAdapter.FilterOptionViewHolder optionHolder = (FilterOptionAdapter.FilterOptionViewHolder)holder;
      FilterListItem item = (FilterListItem)this.getItem(position);
      optionHolder.bind(item);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Finds the entry of FilterOptionStates.states() whose EnumUtils.ordinalOf equals viewType;
      // a viewType with no match falls through to the NoSuchElementException below.
      for (int state : FilterOptionStates.states()) {
         if (EnumUtils.ordinalOf(state) == viewType) {
            int ordinal = EnumUtils.ordinalOf(state);
            FilterOptionAdapter.FilterOptionViewHolder holder;
            // 0: section header, 1: checkable option
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new NoWhenBranchMatchedException();
               }

               Context context = parent.getContext();
               FilterOptionView optionView = new FilterOptionView(context, null, 2);
               // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so each option spans
               // the list width.
               optionView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
               holder = new FilterOptionAdapter.FilterOptionViewHolder.CheckableViewHolder(optionView);
            } else {
               Context context = parent.getContext();
               TextView titleView = new TextView(context);
               AppTheme theme = AppTheme.INSTANCE;
               ColorPalette styles = AppTheme.styles;
               // Header text color comes from the theme palette entry "title", falling back to the
               // default palette's text color; its text style is the "title" style or titleM.
               titleView.setTextColor(ColorResolverKt.resolve(ServiceLocator.bindingResolver(), styles.get("title"), ColorPalette.Companion.defaults().text.value));
               TextStyleSet textStyles = AppFonts.textStyles;
               ServiceLocator.applyTextStyle(titleView, textStyles.styleFor("title", TextStyle.TextStyleName.titleM));
               holder = new FilterOptionAdapter.FilterOptionViewHolder.TextViewHolder(titleView);
            }

            return holder;
         }
      }

      throw new NoSuchElementException("Array contains no element matching the predicate.");
   }

   public FilterOptionAdapter() {
      super(new ItemDiffCallback(2));
   }

   public abstract static class FilterOptionViewHolder extends RecyclerView.ViewHolder {
      /**
       * Each holder owns its own Lazy, so the Localizer is resolved on the holder's first bind and
       * reused for later binds.
       */
      public final Lazy localizer = LazyKt.lazy(LazyDependencyInitializer.INSTANCE);

      public FilterOptionViewHolder(View view, DefaultConstructorMarker marker) {
         super(view);
      }

      public abstract void bind(FilterListItem item);

      public static final class CheckableViewHolder extends FilterOptionViewHolder {
         public final FilterOptionView optionView;

         @Override
         public void bind(FilterListItem item) {
            // Casting to OptionItem means only option rows may reach this holder, which
            // getItemViewType ensures by giving options type 1.
            FilterListItem.OptionItem option = (FilterListItem.OptionItem)item;
            this.optionView.setTitle(ServiceLocator.localize((Localizer)this.localizer.getValue(), option.title));
            this.optionView.setChecked(option.isChecked);
            // Tapping runs the item's own callback; 100 is passed to setOnSafeClickListener along
            // with it.
            ViewExtensionsKt.setOnSafeClickListener(this.optionView, 100, view -> {
               option.onTap.invoke();
               return Unit.INSTANCE;
            });
         }

         public CheckableViewHolder(FilterOptionView optionView) {
            super(optionView, null);
            this.optionView = optionView;
         }
      }

      public static final class TextViewHolder extends FilterOptionViewHolder {
         public final TextView titleView;

         @Override
         public void bind(FilterListItem item) {
            // Uses getTitle, so this holder can show the title of either row kind.
            this.titleView.setText(ServiceLocator.localize((Localizer)this.localizer.getValue(), item.getTitle()));
         }

         public TextViewHolder(TextView titleView) {
            super(titleView, null);
            this.titleView = titleView;
         }
      }
   }
}
