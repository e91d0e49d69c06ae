/*
 * Binds a filtering list screen: a filtering bar, a RecyclerView and header and footer views, plus
 * two CoordinatorCollapsingToolbarLayout references.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class FilteringListBinding implements ViewBinding {
    public final CoordinatorCollapsingToolbarLayout toolbarLayout;

    public final CoordinatorCollapsingToolbarLayout collapsingLayout;

    public final FilteringBar filteringBar;

    public final RecyclerView recyclerView;

    public final View headerView;

    public final View footerView;

    /**
     * The root is toolbarLayout, not collapsingLayout, although both have the same type; each is
     * set from its own constructor argument.
     */
    @Override
    public View getRoot() {
        return toolbarLayout;
    }

    public FilteringListBinding(CoordinatorCollapsingToolbarLayout toolbarLayout, CoordinatorCollapsingToolbarLayout collapsingLayout, FilteringBar filteringBar, RecyclerView recyclerView, View headerView, View footerView) {
        this.toolbarLayout = toolbarLayout;
        this.collapsingLayout = collapsingLayout;
        this.filteringBar = filteringBar;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
