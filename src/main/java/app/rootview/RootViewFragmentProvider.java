/*
 * Source of the fragment to display, returned as a flow for a given FragmentManager.
 */
package app.rootview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.Flow;

public interface RootViewFragmentProvider {
    Flow<Fragment> observeFragment(FragmentManager fragmentManager, boolean immediate);
}
