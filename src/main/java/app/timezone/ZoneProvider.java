package app.timezone;

import java.time.ZoneId;

import org.jetbrains.annotations.NotNull;

/**
 * Generic provider for a given [ZoneId].
 */
public interface ZoneProvider {

    /**
     * Retrieves the [ZoneId]
     */
    @NotNull
    ZoneId getZoneId();
}
