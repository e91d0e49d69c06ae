/*
 * Holds the main screen's RelativeLayout root, its BottomNavigationView and the
 * FragmentContainerView that hosts fragments, all given by the caller; getRoot returns the root
 * layout rather than either child.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout root;

    public MainBinding(
        final RelativeLayout rootView,
        final RelativeLayout bottomNavFragmentHolder,
        final BottomNavigationView bottomNavigation,
        final FragmentContainerView fragmentContainer
    ) {
        this.root = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
