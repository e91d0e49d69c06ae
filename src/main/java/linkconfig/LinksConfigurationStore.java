/*
 * Keeps the links configuration in ObservableState's state flow and exposes that same flow as
 * value. Writing value therefore updates every observer of the store.
 */
package linkconfig;

import com.allevan.lorroren.links.LinksConfiguration;

import content.config.ObservableState;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Holds the links configuration the links recipe applies; null until one is applied. */
public class LinksConfigurationStore extends ObservableState<LinksConfiguration> {
    /** The state under the name the links recipe resets it by. */
    public final MutableStateFlow<LinksConfiguration> value = stateFlow;

    public LinksConfigurationStore() {
        // Starts with no configuration; the second argument goes to ObservableState as given.
        super(null, 1);
    }
}
