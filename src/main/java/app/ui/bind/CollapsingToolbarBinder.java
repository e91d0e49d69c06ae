/*
 * Inflates the collapsing toolbar layout when invoked and binds it by hand. Each required child is
 * looked up in turn, and the three views are wrapped in an AppBarBinding. A missing child raises
 * an error that names its resource.
 */
package app.ui.bind;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;
import com.allevan.starwarscelebration.R;

import app.ui.bindings.AppBarBinding;

import kotlin.jvm.functions.Function0;

import qi.Lambda;

/**
 * Inflates the collapsing toolbar layout and binds its views.
 */
public final class CollapsingToolbarBinder extends Lambda implements Function0 {
    public CollapsingToolbarBinder(CoordinatorCollapsingToolbarLayout collapsingToolbar) {
        super(0);
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public Object invoke() {
        // The view is inflated with no parent and is not attached. Its root must be an
        // AppBarLayout, or the cast below throws ClassCastException.
        View view = this.collapsingToolbar.layoutInflater.inflate(R.layout.collapsing_toolbar, null, false);
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // Tracks which lookup is in progress, so the error names the first child not found. If the
        // CollapsingToolbarLayout is found but the toolbar is not, the message names
        // collapsing_toolbar_content.
        int missingId = R.id.collapsing_toolbar;
        CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.collapsing_toolbar);
        if (collapsingLayout != null) {
            missingId = R.id.collapsing_toolbar_content;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_content);
            if (toolbar != null) {
                // The AppBarLayout root is passed for two parameters.
                return new AppBarBinding(appBarLayout, appBarLayout, collapsingLayout, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final CoordinatorCollapsingToolbarLayout collapsingToolbar;
}
