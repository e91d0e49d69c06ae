/*
 * Holds two shared state flows, both starting at null: the fragment currently shown and a route
 * waiting to be handled.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.route.Route;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * ViewModel shared between the KibaMainActivity and its Fragments.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Set both by the attach listener and by the root-layout step when a fragment becomes current.
     */
    public MutableStateFlow<Fragment> currentFragment = StateFlowKt.MutableStateFlow(null);
    public MutableStateFlow<Route> pendingRoute = StateFlowKt.MutableStateFlow(null);
}
