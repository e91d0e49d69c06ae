package app.ui.bindings;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import binding.LayoutBinding;

/**
 * getRoot returns the primary app bar. secondaryAppBar is a separate AppBarLayout that callers
 * must reach through its field.
 */
public final class AppBarBinding implements LayoutBinding {
    public final AppBarLayout appBar;
    public final AppBarLayout secondaryAppBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialToolbar toolbar;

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
    }

    @Override
    public View getRoot() {
        return appBar;
    }
}
