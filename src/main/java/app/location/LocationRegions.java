/*
 * A storage scope named "location" that exposes a persisted set of region integers through one
 * delegate. Reads build a RegionsResolver, which decodes the stored JSON and falls back to an
 * empty set. Writes go through a RegionsSaver.
 */
package app.location;

import app.localstorage.BaseScope;
import app.localstorage.CoreRemoteStateModule;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValue;
import app.localstorage.StoredValueDelegate;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class LocationRegions extends BaseScope {

    public LocationRegions(CoreRemoteStateModule baseStore) {
        super("location", baseStore);
    }

    /**
     * The second factory produces the RegionsResolver used for reading. The third produces the
     * RegionsSaver used for writing.
     */
    @NotNull
    public final StoredValueDelegate currentRegions$delegate = new StoredValueDelegate(
        null,
        new RegionStorageFactory(RegionsMerger.INSTANCE, EmptySet.INSTANCE),
        RegionContainerFactory.INSTANCE
    );

    public static final KProperty[] properties = {
        ReflectionHelpers.reflectProperty(
            LocationRegions.class,
            "currentRegions",
            "getCurrentRegions$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;",
            0
        )
    };

    /**
     * Reads through the delegate with properties[0], so the property metadata array must keep this
     * entry at index 0.
     */
    public final StoredValue<Set<Integer>> getCurrentRegions$core_release() {
        return currentRegions$delegate.getValue(this, properties[0]);
    }
}
