/*
 * Supplies device locations as a flow, and takes callbacks for subscribing and for registering a
 * list of regions.
 */
package location;

import android.location.Location;

import com.allevan.core.location.recipe.Region;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public interface LocationSource {
  Flow<Location> locationFlow();

  void subscribe(Function0<Unit> context);

  void registerRegions(List<Region> list, Function0<Unit> context);
}
