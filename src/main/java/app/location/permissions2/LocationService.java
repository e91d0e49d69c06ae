/*
 * Location contract: permission requests that emit Boolean results, configured by rationale and
 * settings panels and a mandatory flag; NavKey status read once or observed; an enabled flag; and
 * a suspending readiness call.
 */
package app.location.permissions2;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import app.panels.NavKey;
import app.panels.RationalePanelConfig;
import app.panels.SettingsPanelConfig;

public interface LocationService {

  Flow<Boolean> requestPermissions(FragmentActivity activity, RationalePanelConfig rationaleConfig,
      SettingsPanelConfig settingsConfig, boolean isMandatory);

  StateFlow<NavKey> observeStatus();

  NavKey getStatus();

  boolean isEnabled();

  Object ensureReady(Continuation<? super Unit> continuation);
}
