/*
 * Root view state kept in static fields: the current fragment as a mutable state flow that starts
 * at null, a read-only view of it, and the back-pressed dispatcher. The instance accessors read
 * and write those statics, so every RootViewState the provider creates sees the same values.
 */
package app.rootview;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RootViewState {
    public static OnBackPressedDispatcher backPressedDispatcher;
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as null, so collectors must handle the case where no fragment is shown yet.
     */
    public static final MutableStateFlow<Fragment> currentFragment = StateFlowKt.MutableStateFlow(null);
    /**
     * Read-only view of currentFragment; BackStackFlowFactory hands out this object.
     */
    public static final StateFlow<Fragment> fragmentFlow = FlowKt.asStateFlow(RootViewState.currentFragment);

    /** The shared state under the instance names ConcreteRootLayoutManager reads and writes it by. */
    public MutableStateFlow<Fragment> getCurrentFragment() {
        return currentFragment;
    }

    public OnBackPressedDispatcher getBackPressedDispatcher() {
        return backPressedDispatcher;
    }

    /**
     * Overwrites the static value for all instances; the last call wins.
     */
    public void setBackPressedDispatcher(OnBackPressedDispatcher dispatcher) {
        backPressedDispatcher = dispatcher;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
