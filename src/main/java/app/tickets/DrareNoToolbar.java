/*
 * Drives a fragment's CustomBackButtonToolbar through the ToolbarController contract. The
 * constructor captures the toolbar, colors and logout listener, and reads the back and close
 * button settings from the fragment once. configure then sets up the ticket scan menu, wires the
 * logout and close items, hides the buttons those settings turn off and shows the toolbar. Menu,
 * logo and menu-item calls go to ToolbarController.ToolbarMenuHelpers with this controller.
 */
package app.tickets;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.recipe.di.TopBarColor;
import app.toolbar.menu.ToolbarController;
import app.util.BundleUtils;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.starwarscelebration.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DrareNoToolbar implements ToolbarController {
    public final Fragment fragment;
    public final CustomBackButtonToolbar toolbar;
    public final TopBarColor menuConfig;
    public final String subtitle;
    public final Toolbar.OnMenuItemClickListener menuItemListener;
    public final boolean showBackButton;
    public final boolean showCloseButton;

    @Override
    public Resources getResources() {
        Resources resources = this.fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "fragment.resources");
        return resources;
    }

    @Override
    public void addMenuItem(String str, Drawable drawable, TopBarColor menuConfig2, int i, Function0<Unit> function0) {
        ToolbarController.ToolbarMenuHelpers.addMenuItem(this, str, drawable, menuConfig2, i, function0);
    }

    @Override
    public void configure() {
        CustomBackButtonToolbar customBackButtonToolbar = this.toolbar;
        // Item listeners are keyed by menu item id. The logout item gets the listener given at
        // construction, and the close item closes the fragment through BundleUtils. Back presses
        // go to a listener on the parent fragment manager.
        CustomBackButtonToolbar.setupToolbar$default(customBackButtonToolbar, this.menuConfig, R.menu.tickets_scan_navigation_menu, new ToolbarController.BackPressClickListener(this.fragment.getParentFragmentManager()), MapsKt.mapOf(new Pair(Integer.valueOf(R.id.logout_button_menu_item), this.menuItemListener), new Pair(Integer.valueOf(R.id.close_button_menu_item), new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                BundleUtils.close(DrareNoToolbar.this.fragment);
                // Returning true marks the click as handled.
                return true;
            }
        })), this.subtitle, false, null, 96);
        // Runs after setup, so it acts on the toolbar as setup leaves it. A null icon removes the
        // navigation button.
        if (!this.showBackButton) {
            customBackButtonToolbar.setNavigationIcon((Drawable) null);
        }
        if (!this.showCloseButton) {
            // findItem gives null when the menu has no such item, and then nothing is hidden.
            MenuItem findItem = customBackButtonToolbar.getMenu().findItem(R.id.close_button_menu_item);
            if (findItem != null) {
                findItem.setVisible(false);
            }
        }
        // 0 is View.VISIBLE, so the toolbar appears only after it is fully set up.
        customBackButtonToolbar.setVisibility(0);
    }

    @Override
    public Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public Menu getMenu() {
        return ToolbarController.ToolbarMenuHelpers.getMenu(this);
    }

    @Override
    public void setLogo(Drawable drawable, String str) {
        ToolbarController.ToolbarMenuHelpers.setLogo(this, drawable, str);
    }

    public DrareNoToolbar(Fragment fragment, CustomBackButtonToolbar customBackButtonToolbar, TopBarColor menuConfig, String subtitle, Toolbar.OnMenuItemClickListener onMenuItemClickListener, int flags) {
        this.fragment = fragment;
        this.toolbar = customBackButtonToolbar;
        this.menuConfig = menuConfig;
        // The given subtitle is not used; the toolbar never shows one
        this.subtitle = null;
        this.menuItemListener = onMenuItemClickListener;
        // Both flags are read once here, so configure sees the fragment's state at construction
        // and not later changes.
        this.showBackButton = BundleUtils.isBackEnabled(fragment);
        this.showCloseButton = BundleUtils.hasFlag16(fragment);
    }
}
