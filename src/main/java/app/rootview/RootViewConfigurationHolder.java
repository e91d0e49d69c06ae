/*
 * Mutable holder for the current RootViewConfiguration, plus a shared flow for publishing
 * configuration changes.
 */
package app.rootview;

import com.allevan.lorroren.rootview.RootViewConfiguration;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RootViewConfigurationHolder {
    public RootViewConfiguration configuration;
    /**
     * Replays the last value to new collectors and buffers one more; when the buffer is full,
     * emitters suspend instead of dropping values.
     */
    public final MutableSharedFlow<RootViewConfiguration> configurationFlow = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.SUSPEND);
}
