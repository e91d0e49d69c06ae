package app.bluetooth;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.Continuation;

import flows.StateFlow;

import lang.Unit;

/**
 * Offers Bluetooth on/off state as a StateFlow and a suspending enable request.
 */
public interface BluetoothService {
  StateFlow<Boolean> observeEnabled();

  Object requestEnable(FragmentActivity fragmentActivity, Continuation<? super Unit> continuation);
}
