/*
 * Defines the contract that each top bar controller implements, together with the shared pieces
 * they reuse. BackPressClickListener turns a click into a back press on an activity or a pop of a
 * fragment back stack. ToolbarMenuHelpers carries out getMenu, addMenuItem and setLogo only
 * through the controller's getToolbar, getMenu and getResources. As a result, a controller whose
 * getToolbar returns null makes all three do nothing.
 */
package app.toolbar.menu;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.recipe.di.TopBarColor;
import app.ui.bind.ViewDimens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public interface ToolbarController {
    public static final ToolbarControllerCompanion Companion = ToolbarControllerCompanion.instance;

    /**
     * Exactly one of the two targets is set by each constructor, and the other is null.
     */
    public final class BackPressClickListener implements View.OnClickListener {
        public final Activity activity;
        /** The fragment manager whose back stack a click pops, when the listener is given one instead of an activity. */
        public final FragmentManager fragmentManager;

        public BackPressClickListener(Activity activity) {
            this.activity = activity;
            this.fragmentManager = null;
        }

        public BackPressClickListener(FragmentManager fragmentManager) {
            this.activity = null;
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onClick(View view) {
            // The activity is checked first. If both targets are null, for example because
            // getActivity returned null, a click does nothing.
            Activity activity = this.activity;
            if (activity != null) {
                activity.onBackPressed();
            } else if (this.fragmentManager != null) {
                this.fragmentManager.popBackStack();
            }
        }
    }

    public final class ToolbarMenuHelpers {
        /**
         * The item is added to group 0 with id 0 and order i, so every added item shares id 0 and
         * only its order sets its position. If getMenu is null, nothing happens at all.
         */
        public static void addMenuItem(ToolbarController toolbarController, String str, Drawable drawable, TopBarColor topBarColor, int i, Function0<Unit> onClick) {
            MenuItem menuItem;
            Drawable drawable2;
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            Menu menu = toolbarController.getMenu();
            if (menu != null) {
                menuItem = menu.add(0, 0, i, "");
            } else {
                menuItem = null;
            }
            if (menuItem != null) {
                menuItem.setTitle(str);
            }
            if (menuItem != null) {
                // An icon given as a BitmapDrawable with a bitmap is rescaled to dpToPx(24) pixels
                // on each side without filtering, so a non-square bitmap is stretched. Any other
                // drawable is used unchanged, and a null drawable clears the icon.
                if (drawable != null) {
                    Resources resources = toolbarController.getResources();
                    BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                    if (bitmapDrawable != null) {
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        if (bitmap != null) {
                            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, ViewDimens.dpToPx(24), ViewDimens.dpToPx(24), false);
                            drawable2 = new BitmapDrawable(resources, createScaledBitmap);
                        } else {
                            drawable2 = null;
                        }
                    } else {
                        drawable2 = null;
                    }
                    if (drawable2 != null) {
                        drawable = drawable2;
                    }
                } else {
                    drawable = null;
                }
                menuItem.setIcon(drawable);
            }
            // The tint goes on the icon that was finally set, and it is applied only when a color
            // was given.
            if (topBarColor != null && menuItem != null) {
                Drawable icon = menuItem.getIcon();
                if (icon != null) {
                    icon.setTint(topBarColor.foregroundColor());
                }
            }
            if (menuItem != null) {
                // The constant 2 is SHOW_AS_ACTION_ALWAYS, so the item stays in the toolbar
                // instead of the overflow menu.
                menuItem.setShowAsAction(2);
            }
            if (menuItem != null) {
                // The click callback case of ToolbarMenuItemClickListener (kind 1), which R8 merged with
                // CollapsingToolbarController's close button.
                menuItem.setOnMenuItemClickListener(it -> {
                    // The callback runs and true is returned, so the menu treats the click as
                    // handled.
                    onClick.invoke();
                    return true;
                });
            }
        }

        /**
         * This returns null when the controller has no toolbar.
         */
        public static Menu getMenu(ToolbarController toolbarController) {
            Toolbar toolbar = toolbarController.getToolbar();
            if (toolbar != null) {
                return toolbar.getMenu();
            }
            return null;
        }

        public static void setLogo(ToolbarController toolbarController, Drawable drawable, String str) {
            // Both the drawable and the label must be non-null. If the controller has no toolbar,
            // the logo and the description are both skipped.
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            Intrinsics.checkNotNullParameter(str, "accessibilityLabel");
            Toolbar toolbar = toolbarController.getToolbar();
            if (toolbar != null) {
                toolbar.setLogo(drawable);
            }
            Toolbar toolbar2 = toolbarController.getToolbar();
            if (toolbar2 != null) {
                toolbar2.setLogoDescription(str);
            }
        }
    }

    public final class ToolbarControllerCompanion {
        /**
         * This is the single shared instance exposed as ToolbarController.Companion.
         */
        public static final ToolbarControllerCompanion instance = new ToolbarControllerCompanion();
    }

    /**
     * i is used as the item's order within the menu, and the function is called on each click.
     */
    void addMenuItem(String str, Drawable drawable, TopBarColor topBarColor, int i, Function0<Unit> function0);

    /**
     * Applies the recorded colors, title and navigation controls to the views.
     */
    void configure();

    Menu getMenu();

    Resources getResources();

    /**
     * This may return null, and the helpers treat null as "no toolbar".
     */
    Toolbar getToolbar();

    void setLogo(Drawable drawable, String str);
}
