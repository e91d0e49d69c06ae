package app.settings;

import androidx.fragment.app.FragmentActivity;

import app.panels.NavKey;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SettingsRepository {
    NavKey getConfig();
    Flow<NavKey> getConfigFlow();

    /** The permission's status (getConfig), under the name the onboarding's page actions read it by. */
    default NavKey getStatus() {
        return getConfig();
    }

    /**
     * Kotlin suspend shape: the flow may come back through the continuation instead of the return
     * value.
     */
    public Object checkEnabled(FragmentActivity fragment, Continuation<? super Flow<Boolean>> continuation);
}
