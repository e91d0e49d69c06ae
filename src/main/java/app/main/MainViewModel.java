package app.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.route.Route;

import kotlinx.coroutines.flow.MutableStateFlow;
import jl.StateFlowKt;

/**
 * ViewModel shared between the KibaMainActivity and its Fragments.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Both flows start as null, so collectors have to handle null until a fragment or route is
     * set.
     */
    public MutableStateFlow<Fragment> currentFragment = StateFlowKt.b(null);
    public MutableStateFlow<Route> pendingRoute = StateFlowKt.b(null);
}
