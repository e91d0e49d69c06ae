package app.rootview;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.m_2;

import coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlowFactory;
import kotlinx.coroutines.flow.StateFlow;

import runtime.DefaultConstructorMarker;

/**
 * All state is static, so every instance the provider binding creates shares the same flows.
 */
public final class RootViewState {
    public static OnBackPressedDispatcher backPressedDispatcher;
    public static final Companion Companion = new Companion(null);
    /**
     * Holds null until a fragment is set.
     */
    public static final MutableStateFlow<m_2> currentFragment = MutableStateFlowFactory.create(null);
    /**
     * Read-only view of currentFragment for observers.
     */
    public static final StateFlow<m_2> fragmentFlow = BuildersKt.asStateFlow(RootViewState.currentFragment);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
