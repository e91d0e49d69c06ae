/*
 * Holds the views of the collapsing toolbar layout: the root app bar, the collapsing toolbar
 * inside it and its toolbar. The inflate factory builds the layout, optionally attaches it, looks
 * up the two children by id and passes the root in for both app bar fields, so appBar and
 * secondaryAppBar name the same view.
 */
package app.ui.bindings;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final AppBarLayout secondaryAppBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialToolbar toolbar;
    /** The toolbar, under the name the collapsing toolbar controller reads it by. */
    public final MaterialToolbar collapsingToolbarContent;

    public AppBarBinding(
        final AppBarLayout rootView,
        final AppBarLayout secondaryAppBar,
        final CollapsingToolbarLayout collapsingToolbar,
        final MaterialToolbar toolbar
    ) {
        this.appBar = rootView;
        this.secondaryAppBar = secondaryAppBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        // Same object as toolbar, so both fields always refer to one view.
        this.collapsingToolbarContent = toolbar;
    }

    @Override
    public View getRoot() {
        return appBar;
    }

    /** Inflates collapsing_toolbar, whose root app bar serves as both app bars. */
    public static AppBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so inflate returns the app bar itself rather than the
        // parent, which the cast needs; attaching happens by hand below.
        AppBarLayout root = (AppBarLayout) inflater.inflate(com.allevan.starwarscelebration.R.layout.collapsing_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AppBarBinding(root, root, root.findViewById(com.allevan.starwarscelebration.R.id.collapsing_toolbar),
                root.findViewById(com.allevan.starwarscelebration.R.id.collapsing_toolbar_content));
    }
}
