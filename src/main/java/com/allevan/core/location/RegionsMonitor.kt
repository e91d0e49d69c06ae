/*
 * Exposes the stored set of current region ids both as a stored value and as a read-only
 * StateFlow; monitor builds one from a LocationRegions' current regions.
 */
package com.allevan.core.location

import app.location.LocationRegions
import app.localstorage.StoredValue
import kotlinx.coroutines.flow.StateFlow

/** The stored set of the regions the device is in now, and its state as it changes. */
class RegionsMonitor(val currentRegions: StoredValue<Set<Int>>) {
    val regions: StateFlow<Set<Int>> get() = currentRegions.readOnlyState
}

fun LocationRegions.monitor(): RegionsMonitor = RegionsMonitor(`getCurrentRegions$core_release`())
