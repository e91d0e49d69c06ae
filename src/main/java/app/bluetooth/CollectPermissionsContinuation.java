/*
 * Suspend lambda that receives a Boolean and acts on the EnableBluetoothHeadlessFragment it was
 * built with: true starts the system Bluetooth-enable activity, and false completes the fragment's
 * permissionResult with Unit.
 */
package app.bluetooth;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.Unit;

import kotlin.ResultKt;

import ji.DebugMetadata;
import ji.SuspendLambda;

@DebugMetadata(c = "com.allevan.core.bluetooth.EnableBluetoothHeadlessFragment$collectPermissions$2", f = "EnableBluetoothHeadlessFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectPermissionsContinuation extends SuspendLambda implements Function2 {
    // Value handed in through create or invoke; invokeSuspend branches on it.
    public boolean enabled;
    public final EnableBluetoothHeadlessFragment fragment;

    public CollectPermissionsContinuation(EnableBluetoothHeadlessFragment fragment, Continuation<? super CollectPermissionsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CollectPermissionsContinuation collectPermissionsContinuation = new CollectPermissionsContinuation(fragment, (Continuation) continuation);
        collectPermissionsContinuation.enabled = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) collectPermissionsContinuation;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) obj;
        CollectPermissionsContinuation collectPermissionsContinuation = new CollectPermissionsContinuation(fragment, continuation);
        collectPermissionsContinuation.enabled = booleanValue;
        Unit unit = Unit.INSTANCE;
        // The step runs at once on the new instance and its result is dropped; invoke always
        // returns Unit.
        collectPermissionsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        if (enabled) {
            EnableBluetoothHeadlessFragment enableBluetoothHeadlessFragment = fragment;
            int intValue = EnableBluetoothHeadlessFragment.DEFAULT_VALUE;
            Objects.requireNonNull(enableBluetoothHeadlessFragment);
            // The fragment's requestCode tags the request, so its result can be matched to this
            // call.
            enableBluetoothHeadlessFragment.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), enableBluetoothHeadlessFragment.requestCode);
        } else {
            fragment.permissionResult.complete(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
