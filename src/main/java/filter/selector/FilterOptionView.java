/*
 * Builds a checkable filter row from an inflated layout holding a checkbox and a title text, and
 * keeps a checked flag that both the checkbox and this layout's drawable state follow. The
 * constructor fetches both children, styles the title and gives the checkbox a state-list button.
 * setChecked then pushes each change into the checkbox and refreshes drawable states so that
 * state-dependent drawables redraw.
 */
package filter.selector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.recipe.di.AppTheme;
import app.recipe.di.ColorPalette;
import app.ui.bindings.WidgetCollectionBinding;
import app.util.ColorResolverKt;
import app.util.ServiceLocator;
import androidx.viewbinding.ViewBindings;
import app.fonts.AppFonts;
import textstyle.TextStyle;
import textstyle.TextStyleSet;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.starwarscelebration.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterOptionView extends LinearLayout implements Checkable {
   private static final FilterOptionView.Companion Companion = new FilterOptionView.Companion(null);
   @Deprecated
   public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};
   public boolean checked;
   public final WidgetCollectionBinding binding;

   public FilterOptionView(Context context, AttributeSet attrs, int defStyle) {
      super(context, null);
      LayoutInflater.from(context).inflate(R.layout.filter_option_recycler_item, this);
      int id = R.id.filter_item_cb;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(this, R.id.filter_item_cb);
      // Each lookup first records its id, so if a child is missing, the exception below names the
      // id that failed.
      if (checkBox != null) {
         id = R.id.filter_item_tv;
         TextView titleView = (MaterialTextView) ViewBindings.findChildViewById(this, R.id.filter_item_tv);
         if (titleView != null) {
            // The binding keeps the checkbox as emptyState and the title as list; setChecked and
            // setTitle cast those fields back.
            this.binding = new WidgetCollectionBinding(this, checkBox, titleView, 0);
            AppTheme theme = AppTheme.INSTANCE;
            AppTheme.Palette.ColorSet colors = AppTheme.styles.colors;
            // Title color comes from the palette entry "name", with the default text color as
            // fallback, and the text style is "name" or bodyXL.
            titleView.setTextColor(ColorResolverKt.resolve(ServiceLocator.bindingResolver(), colors.get("name"), ColorPalette.Companion.defaults().text.value));
            TextStyleSet textStyles = AppFonts.textStyles;
            ServiceLocator.applyTextStyle(titleView, textStyles.styleFor("name", TextStyle.TextStyleName.bodyXL));
            Drawable uncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.filter_button_item_unchecked);
            Drawable checkedDrawable = ContextCompat.getDrawable(context, R.drawable.filter_button_item_checked);
            // The checkbox button switches drawables with its checked state
            StateListDrawable buttonDrawable = new StateListDrawable();
            buttonDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            buttonDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
            checkBox.setButtonDrawable(buttonDrawable);
            // The tint list from the palette's tint colors is laid over both button drawables.
            checkBox.setButtonTintList(colors.tint.tintList());
            return;
         }
      }

      String resourceName = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @Override
   public int[] onCreateDrawableState(int extraSpace) {
      // One extra slot for the checked state
      int[] arr = super.onCreateDrawableState(extraSpace + 1);
      if (this.checked) {
         // mergeDrawableStates writes the checked attribute into the reserved slot, so drawables
         // on this layout can select their checked variant.
         LinearLayout.mergeDrawableStates(arr, CHECKED_STATE);
      }

      return arr;
   }

   @Override
   public boolean isChecked() {
      return this.checked;
   }

   @Override
   public void setChecked(boolean checked) {
      // The flag is stored first because onCreateDrawableState reads it during the refresh below.
      this.checked = checked;
      ((CheckBox)this.binding.emptyState).setChecked(checked);
      ((CheckBox)this.binding.emptyState).refreshDrawableState();
      // Refreshing makes this layout rebuild its own drawable state from the new flag; the
      // checkbox was refreshed just above.
      this.refreshDrawableState();
   }

   public final void setTitle(String title) {
      ((MaterialTextView)this.binding.list).setText(title);
   }

   @Override
   public void toggle() {
      // Toggling goes through setChecked so the checkbox and drawable state stay in step with the
      // flag.
      this.setChecked(!this.checked);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
