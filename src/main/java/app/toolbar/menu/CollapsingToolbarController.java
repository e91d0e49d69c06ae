/*
 * Sets up a fragment's top navigation in one of two forms, and the constructor picks which one.
 * State 0 drives a CoordinatorCollapsingToolbarLayout whose toolbar gets a title, font, colors, a
 * back icon and a close item. State 1 styles two floating back and close buttons. The
 * toolbarLayout and title fields hold different types in each state, and every method casts them
 * by state. Construction only records inputs and the back and close flags; configure applies them,
 * and the menu and logo calls go through ToolbarMenuHelpers, which read getToolbar.
 */
package app.toolbar.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.recipe.di.TopBarColor;
import app.search.ui.ToolbarClickListener;
import app.ui.interaction.ViewExtensionsKt;
import app.util.BundleUtils;
import app.util.ColorResolverKt;
import app.util.ServiceLocator;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.starwarscelebration.R;

import java.util.Objects;

import textstyle.ContentSession;

import toolbar.ViewClickForwarderA;
import toolbar.ViewClickForwarderB;

import compat.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public class CollapsingToolbarController implements ToolbarController {
    // 0: collapsing toolbar layout, 1: floating back and close buttons
    public int state;
    /**
     * Supplies resources and the activity for back clicks, and is the fragment that the close item
     * navigates back from.
     */
    public final Fragment fragment;
    /**
     * In state 0 this holds the CoordinatorCollapsingToolbarLayout, and in state 1 the
     * NavigateBackButton.
     */
    public final Object toolbarLayout;
    public final TopBarColor topBarColor;
    /**
     * In state 0 this holds the optional title String, and in state 1 the NavigateCloseButton.
     */
    public final Object title;
    /**
     * In state 0 this holds the optional ContentSession used as the title font. The state 1
     * constructor never assigns it, so it stays null, and getToolbar returns that null.
     */
    public Object font;
    /**
     * Both flags are read once from the fragment through BundleUtils when the controller is built,
     * so later changes are not picked up.
     */
    public final boolean showBackButton;
    public final boolean showCloseButton;

    @Override
    public Menu getMenu() {
        // Both states use the shared helper. In state 1 getToolbar is null, so the helper returns
        // a null menu.
        switch (this.state) {
            case 0:
                return ToolbarController.ToolbarMenuHelpers.getMenu(this);
            default:
                return ToolbarController.ToolbarMenuHelpers.getMenu(this);
        }
    }

    @Override
    public void addMenuItem(String str, Drawable drawable, TopBarColor topBarColor, int i, Function0 onClick) {
        // Items are added only in state 0. State 1 has no toolbar menu, so the call does nothing.
        switch (this.state) {
            case 0:
                ToolbarController.ToolbarMenuHelpers.addMenuItem(this, str, drawable, topBarColor, i, onClick);
                return;
            default:
                return;
        }
    }

    @Override
    public Resources getResources() {
        switch (this.state) {
            case 0:
                Resources resources = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "fragment.resources");
                return resources;
            default:
                Resources resources2 = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "fragment.resources");
                return resources2;
        }
    }

    @Override
    public void setLogo(Drawable drawable, String str) {
        // The logo is set only in state 0; in state 1 the call does nothing.
        switch (this.state) {
            case 0:
                ToolbarController.ToolbarMenuHelpers.setLogo(this, drawable, str);
                return;
            default:
                return;
        }
    }

    @Override
    public Toolbar getToolbar() {
        switch (this.state) {
            case 0:
                // In state 0 the toolbar is the MaterialToolbar inside the layout's binding, and
                // the check requires it to be present.
                MaterialToolbar materialToolbar = ((CoordinatorCollapsingToolbarLayout) this.toolbarLayout).getCollapsingToolbarBinding().collapsingToolbarContent;
                Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbarLayout.collapsing….collapsingToolbarContent");
                return materialToolbar;
            default:
                return (Toolbar) this.font;
        }
    }

    @Override
    public void configure() {
        switch (this.state) {
            // State 0 first copies the text settings into the layout, then its colors, then adds
            // the navigation controls that the flags allow.
            case 0:
                CoordinatorCollapsingToolbarLayout coordinatorCollapsingToolbarLayout = (CoordinatorCollapsingToolbarLayout) this.toolbarLayout;
                ContentSession contentSession = (ContentSession) this.font;
                // Font and title are applied only when they are non-null, so a null leaves the
                // layout's own value in place.
                if (contentSession != null) {
                    coordinatorCollapsingToolbarLayout.setFont$lorroren_release(contentSession);
                }
                String str = (String) this.title;
                if (str != null) {
                    coordinatorCollapsingToolbarLayout.setTitle$lorroren_release(str);
                }
                coordinatorCollapsingToolbarLayout.setToolbarBackgroundColor$lorroren_release(this.topBarColor.backgroundColor());
                TopBarColor topBarColor = this.topBarColor;
                Objects.requireNonNull(topBarColor);
                // The title text color comes from resolveColor, given the ServiceLocator instance,
                // the scheme's color for the "title" key and its fallbackColor.
                coordinatorCollapsingToolbarLayout.setToolbarTextColor$lorroren_release(ColorResolverKt.resolveColor(ServiceLocator.getInstance(), topBarColor.colorFor("title"), topBarColor.fallbackColor));
                MaterialToolbar materialToolbar = ((CoordinatorCollapsingToolbarLayout) this.toolbarLayout).getCollapsingToolbarBinding().collapsingToolbarContent;
                if (this.showBackButton) {
                    Context context = materialToolbar.getContext();
                    Object obj = ContextCompat.sLock;
                    // The back icon is tinted with the scheme's foreground color. If the drawable
                    // cannot be loaded, the navigation icon is set to null.
                    Drawable drawable = ContextCompat.Api21Impl.getDrawable(context, R.drawable.ic_back);
                    if (drawable != null) {
                        drawable.setTint(this.topBarColor.foregroundColor());
                    } else {
                        drawable = null;
                    }
                    materialToolbar.setNavigationIcon(drawable);
                    // A click calls onBackPressed on the fragment's activity. If getActivity
                    // returned null here, the listener has no target and a click does nothing.
                    materialToolbar.setNavigationOnClickListener(new ToolbarController.BackPressClickListener(this.fragment.getActivity()));
                }
                if (this.showCloseButton) {
                    // Each configure call inflates the close menu into the same toolbar menu, so
                    // calling it again adds the item again.
                    materialToolbar.inflateMenu(R.menu.close_navigation_menu);
                    MenuItem findItem = materialToolbar.getMenu().findItem(R.id.close_button_menu_item);
                    if (findItem != null) {
                        Drawable icon = findItem.getIcon();
                        if (icon != null) {
                            icon.setTint(this.topBarColor.foregroundColor());
                        }
                        // Kind 0 makes the listener call BundleUtils.navigateBack with this
                        // controller's fragment.
                        findItem.setOnMenuItemClickListener(new ToolbarMenuItemClickListener(this, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                // State 1 styles and wires both floating buttons on every call, whatever the flags
                // say. The flags only decide which buttons are made visible, and a disabled button
                // keeps its current visibility.
                NavigateBackButton navigateBackButton = (NavigateBackButton) this.toolbarLayout;
                TopBarColor topBarColor2 = this.topBarColor;
                ToolbarController.BackPressClickListener backPressClickListener = new ToolbarController.BackPressClickListener(this.fragment.getActivity());
                Objects.requireNonNull(navigateBackButton);
                Intrinsics.checkNotNullParameter(topBarColor2, "buttonColor");
                FloatingActionButton floatingActionButton = navigateBackButton.binding.button;
                floatingActionButton.setContentDescription(floatingActionButton.getResources().getString(R.string.back));
                floatingActionButton.setImageResource(R.drawable.ic_back);
                // Here the scheme's background color becomes the button fill and its foreground
                // color becomes the icon filter, which is the reverse of the roles used in the
                // collapsing toolbar.
                floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(topBarColor2.backgroundColor()));
                floatingActionButton.setColorFilter(topBarColor2.foregroundColor());
                // The back listener is wrapped in ViewClickForwarderA and registered through
                // setOnSafeClickListenerWithDefaults instead of a plain click listener.
                ViewExtensionsKt.setOnSafeClickListenerWithDefaults(floatingActionButton, 0, new ViewClickForwarderA(backPressClickListener), 1);
                NavigateCloseButton navigateCloseButton = (NavigateCloseButton) this.title;
                TopBarColor topBarColor3 = this.topBarColor;
                // The close click is handled by a ToolbarClickListener built from this controller
                // with the value 2, and it is registered through ViewClickForwarderB.
                ToolbarClickListener toolbarClickListener = new ToolbarClickListener(this, 2);
                Objects.requireNonNull(navigateCloseButton);
                Intrinsics.checkNotNullParameter(topBarColor3, "buttonColor");
                FloatingActionButton floatingActionButton2 = navigateCloseButton.binding.button;
                floatingActionButton2.setContentDescription(floatingActionButton2.getResources().getString(R.string.close));
                floatingActionButton2.setImageResource(R.drawable.ic_close);
                floatingActionButton2.setBackgroundTintList(ColorStateList.valueOf(topBarColor3.backgroundColor()));
                floatingActionButton2.setColorFilter(topBarColor3.foregroundColor());
                ViewExtensionsKt.setOnSafeClickListenerWithDefaults(floatingActionButton2, 0, new ViewClickForwarderB(toolbarClickListener), 1);
                if (this.showBackButton) {
                    ((NavigateBackButton) this.toolbarLayout).setVisibility(View.VISIBLE);
                }
                if (this.showCloseButton) {
                    ((NavigateCloseButton) this.title).setVisibility(0);
                    return;
                }
                return;
        }
    }

    /**
     * This is the state 0 constructor. The fragment, layout and color must be non-null, while the
     * title and font may be null.
     */
    public CollapsingToolbarController(Fragment fragment, CoordinatorCollapsingToolbarLayout coordinatorCollapsingToolbarLayout, TopBarColor topBarColor, String str, ContentSession contentSession) {
        this.state = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(coordinatorCollapsingToolbarLayout, "toolbarLayout");
        Intrinsics.checkNotNullParameter(topBarColor, "topBarColor");
        this.fragment = fragment;
        this.toolbarLayout = coordinatorCollapsingToolbarLayout;
        this.topBarColor = topBarColor;
        this.title = str;
        this.font = contentSession;
        this.showBackButton = BundleUtils.isBackEnabled(fragment);
        this.showCloseButton = BundleUtils.hasFlag16(fragment);
    }

    public CollapsingToolbarController(Fragment fragment, CoordinatorCollapsingToolbarLayout coordinatorCollapsingToolbarLayout, TopBarColor topBarColor, String str, ContentSession contentSession, int i) {
        // This is a default-argument bridge in which bit 16 of i drops the font. For example, i =
        // 16 gives 16 & 16 = 16, which is not 0, so the font is null; i = 0 keeps contentSession.
        this(fragment, coordinatorCollapsingToolbarLayout, topBarColor, null, (i & 16) != 0 ? null : contentSession);
        this.state = 0;
    }

    /**
     * This is the state 1 constructor. Only topBarColor is checked, the two buttons go into
     * toolbarLayout and title, and font is left unassigned, so it is null.
     */
    public CollapsingToolbarController(Fragment fragment, NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton, TopBarColor topBarColor) {
        this.state = 1;
        Intrinsics.checkNotNullParameter(topBarColor, "topBarColor");
        this.fragment = fragment;
        this.toolbarLayout = navigateBackButton;
        this.title = navigateCloseButton;
        this.topBarColor = topBarColor;
        this.showBackButton = BundleUtils.isBackEnabled(fragment);
        this.showCloseButton = BundleUtils.hasFlag16(fragment);
    }
}
