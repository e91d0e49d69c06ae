package app.bluetooth

import app.conditions.AbstractCondition
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Condition that evaluates to `true` while [BluetoothService.observeEnabled] reports `false`. */
class BluetoothPermissionCondition(private val service: BluetoothService) : AbstractCondition<Nothing>(1) {

    companion object {
        /** The unique identifier for this condition. */
        @JvmField
        val key = ConditionInfo.Key("Core.Bluetooth.Permissions", 1)
    }

    override fun evaluateEmpty(): Boolean {
        // True while the adapter is off or the Bluetooth permissions are missing.
        return !service.observeEnabled().value
    }

    /**
     * Inverts each emission so the flow agrees with evaluateEmpty.
     */
    override fun evaluateFlowEmpty(): Flow<Boolean> = service.observeEnabled().map { !it }
}
