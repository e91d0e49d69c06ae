/*
 * Holds a LocationConfiguration together with a String tag, both fixed at construction and exposed
 * as public final fields.
 */
package app.location.permissions2;

import com.allevan.core.location.recipe.LocationConfiguration;

public final class LocationRequest {
  public final LocationConfiguration configuration;
  public final String tag;

  public LocationRequest(LocationConfiguration configuration, String tag) {
    this.configuration = configuration;
    this.tag = tag;
  }
}
