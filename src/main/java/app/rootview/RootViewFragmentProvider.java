package app.rootview;

import androidx.fragment.app.m_2;
import androidx.fragment.app.z_2;

import kotlinx.coroutines.flow.Flow;

/**
 * Bound in RootViewModule to the ConcreteRootLayoutManager built by RootViewDependenciesFactory.
 */
public interface RootViewFragmentProvider {
    Flow<m_2> observeFragment(z_2 fragmentManager, boolean immediate);
}
