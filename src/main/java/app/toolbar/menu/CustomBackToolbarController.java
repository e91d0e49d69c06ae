/*
 * Wraps a CustomBackButtonToolbar so that it can serve as a ToolbarController. Construction
 * records the colors, title, font and the back and close flags read from the fragment. configure
 * passes them all to CustomBackButtonToolbar.setupToolbar and then removes the controls the flags
 * disable. The toolbar is made visible only when a control or a menu item is shown.
 */
package app.toolbar.menu;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.recipe.di.TopBarColor;
import app.util.BundleUtils;

import kotlin.collections.SetsKt;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.starwarscelebration.R;

import lang.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import textstyle.ContentSession;

import kotlin.jvm.internal.Intrinsics;

public final class CustomBackToolbarController implements ToolbarController {
    public final Fragment fragment;
    public final CustomBackButtonToolbar toolbar;
    public final TopBarColor topBarColor;
    public final String title;
    public final ContentSession font;
    public final boolean showBackButton;
    public final boolean showCloseButton;

    @Override
    public void addMenuItem(String title, Drawable drawable, TopBarColor color, int i, Function0<Unit> onClick) {
        // Adding any item makes the toolbar visible, even when configure left it hidden because
        // back and close were both disabled.
        ToolbarController.ToolbarMenuHelpers.addMenuItem(this, title, drawable, color, i, onClick);
        this.toolbar.setVisibility(0);
    }

    @Override
    public Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void configure() {
        // the trailing 32 is the default-argument mask
        CustomBackButtonToolbar.setupToolbar(this.toolbar, this.topBarColor, R.menu.close_navigation_menu,
                new ToolbarController.BackPressClickListener(this.fragment.getActivity()),
                SetsKt.setOf(new Pair<>(R.id.close_button_menu_item, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem it) {
                // The close item navigates back through BundleUtils from the fragment, while the
                // back icon calls onBackPressed on the activity. Returning true marks the click as
                // handled.
                BundleUtils.navigateBack(CustomBackToolbarController.this.fragment);
                return true;
            }
        })), this.title, false, this.font, 32);
        // These removals come after setupToolbar so that they override what it installed. With
        // back disabled the navigation icon is cleared, and with close disabled the close item is
        // hidden.
        if (!this.showBackButton) {
            this.toolbar.setNavigationIcon((Drawable) null);
        }
        if (!this.showCloseButton) {
            MenuItem findItem = this.toolbar.getMenu().findItem(R.id.close_button_menu_item);
            if (findItem != null) {
                findItem.setVisible(false);
            }
        }
        // The toolbar is made visible only when at least one control remains. Otherwise its
        // visibility is left as it was.
        if (this.showBackButton || this.showCloseButton) {
            this.toolbar.setVisibility(0);
        }
    }

    /**
     * The fragment, toolbar and color must be non-null, while the title and font may be null.
     */
    public CustomBackToolbarController(Fragment fragment, CustomBackButtonToolbar customBackButtonToolbar, TopBarColor topBarColor, String str, ContentSession contentSession) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(customBackButtonToolbar, "toolbar");
        Intrinsics.checkNotNullParameter(topBarColor, "topBarColor");
        this.fragment = fragment;
        this.toolbar = customBackButtonToolbar;
        this.topBarColor = topBarColor;
        this.title = str;
        this.font = contentSession;
        this.showBackButton = BundleUtils.isBackEnabled(fragment);
        this.showCloseButton = BundleUtils.hasFlag16(fragment);
    }

    public CustomBackToolbarController(Fragment fragment, CustomBackButtonToolbar customBackButtonToolbar, TopBarColor topBarColor, String str, ContentSession contentSession, int i) {
        // This is a default-argument bridge: when bit 16 of i is set, the font becomes null. For
        // example, i = 16 drops the font and i = 0 keeps it.
        this(fragment, customBackButtonToolbar, topBarColor, null, (i & 16) != 0 ? null : contentSession);
    }

    @Override
    public Menu getMenu() {
        // The menu is the wrapped toolbar's menu, so it is never null here.
        return ToolbarController.ToolbarMenuHelpers.getMenu(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = this.fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "fragment.resources");
        return resources;
    }

    @Override
    public void setLogo(Drawable drawable, String str) {
        ToolbarController.ToolbarMenuHelpers.setLogo(this, drawable, str);
    }
}
