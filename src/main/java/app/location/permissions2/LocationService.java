package app.location.permissions2;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.Continuation;

import flows.Flow;
import flows.StateFlow;

import lang.Unit;

import app.panels.NavKey;
import app.panels.RationalePanelConfig;
import app.panels.SettingsPanelConfig;

public interface LocationService {

  /**
   * Returns a Flow of Booleans. The two configs supply the rationale and settings panels.
   */
  Flow<Boolean> requestPermissions(FragmentActivity activity, RationalePanelConfig rationaleConfig,
      SettingsPanelConfig settingsConfig, boolean isMandatory);

  StateFlow<NavKey> observeStatus();

  NavKey getStatus();

  boolean isEnabled();

  Object ensureReady(Continuation<? super Unit> continuation);
}
