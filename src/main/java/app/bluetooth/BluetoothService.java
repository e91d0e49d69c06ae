/*
 * Contract for Bluetooth state: a StateFlow of whether it is enabled, and a suspending request to
 * enable it from an activity.
 */
package app.bluetooth;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public interface BluetoothService {
  StateFlow<Boolean> observeEnabled();

  Object requestEnable(FragmentActivity fragmentActivity, Continuation<? super Unit> continuation);
}
