/*
 * Supplies the time zone named in the current core configuration. It falls back to the service
 * locator's default zone when no id is configured.
 */
package app.timezone;

import app.core.CoreConfigSource;

import app.util.ServiceLocator;

import com.allevan.core.recipe.CoreConfiguration;

import java.time.ZoneId;

import org.jetbrains.annotations.NotNull;

public final class ConfiguredZoneProvider implements ZoneProvider {

    @NotNull
    public final CoreConfigSource configHolder;

    public ConfiguredZoneProvider(@NotNull CoreConfigSource configHolder) {
        this.configHolder = configHolder;
    }

    @Override
    @NotNull
    public ZoneId getZoneId() {
        CoreConfiguration value = this.configHolder.configuration.getValue();
        ZoneId configZoneId = null;
        if (value != null) {
            String timeZoneId = value.timeZoneId;
            if (timeZoneId != null) {
                // ZoneId.of throws DateTimeException for an id it cannot parse, such as
                // "Not/AZone". A malformed configured id therefore fails here instead of falling
                // back.
                configZoneId = ZoneId.of(timeZoneId);
            }
        }
        // A null configuration or a null timeZoneId yields the default zone.
        return configZoneId != null ? configZoneId : ServiceLocator.resolver().getDefaultZone();
    }
}
