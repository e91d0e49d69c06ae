package app.rootview;

import com.allevan.lorroren.rootview.RootViewConfiguration;

import kotlinx.coroutines.flow.MutableSharedFlow;
import flow.SharedFlowKt;

/**
 * configuration stays null until assigned, and nothing here synchronizes access.
 */
public final class RootViewConfigurationHolder {
    public RootViewConfiguration configuration;
    public final MutableSharedFlow<RootViewConfiguration> configurationFlow = SharedFlowKt.create(1, 1, null, 4);
}
