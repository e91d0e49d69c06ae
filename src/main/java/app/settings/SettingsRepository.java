package app.settings;

import androidx.fragment.app.r_2;

import app.panels.NavKey;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SettingsRepository {
    NavKey getConfig();
    Flow<NavKey> getConfigFlow();

    /**
     * Kotlin suspend shape: the flow may come back through the continuation instead of the return
     * value.
     */
    public Object checkEnabled(r_2 fragment, Continuation<? super Flow<Boolean>> continuation);
}
