/*
 * Turns a JSON parameter element into DrareNoData and builds the tickets scan screen from it, all
 * under the fixed key TICKETS_SCAN_KEY. decodeParams resolves the Json decoder from the service
 * locator and logs a decoding failure before rethrowing it. createFragment and
 * createRedirectionHash both expect that decoded DrareNoData and build the redirection hash from
 * the feature key plus the provider's key id. FeatureBinder supplies the provider factory through
 * the constructor.
 */
package app.drareno;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.ticketing.drareno.DrareNoData;
import com.allevan.ticketing.drareno.DrareNoLayoutData;

import kotlin.Unit;

import features.FeatureBase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import layoutdata.EncodedLayoutData;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

import ticketing.TicketingProviderFactory;

import tickets.TicketsScanFragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

/**
 * Feature that decodes the tickets scan parameters and opens the tickets scan screen.
 */
public final class DrareNoFeature extends FeatureBase {
    public static final DrareNoFeatureCompanion Companion = new DrareNoFeatureCompanion(null);
    /**
     * The featureKey field, every redirection hash built here and DrareNoModule's feature binding
     * all share this one constant.
     */
    public static final FeatureKey TICKETS_SCAN_KEY = new FeatureKey("Ticketing.DrareNo", (int) 1);

    public final TicketingProviderFactory drareNoProvider;
    public final FeatureKey featureKey;

    public DrareNoFeature(TicketingProviderFactory drareNoProvider) {
        this.drareNoProvider = drareNoProvider;
        this.featureKey = TICKETS_SCAN_KEY;
    }

    @Override
    public Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver bindingResolver = ServiceLocator.getResolver();
        // A Json decoder is resolved with no arguments and unwrapped on every call rather than
        // cached.
        Json jsonDecoder = (Json) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        try {
            // Decodes with the serializer that the decoder's serializers module gives for
            // DrareNoData.
            return (DrareNoData) jsonDecoder.decodeFromJsonElement(DependencyResolver.serializerFor(jsonDecoder.getSerializersModule(), Reflection.typeOf(DrareNoData.class)), jsonElement);
        } catch (SerializationException e) {
            // Logs the failure together with the exception, then rethrows it so callers still
            // receive the SerializationException.
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(),
                    LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public Fragment createFragment(Object obj) throws NoSuchMethodException {
        // obj must be the DrareNoData returned by decodeParams; any other type fails the cast.
        DrareNoData drareNoData = (DrareNoData) obj;
        Intrinsics.checkNotNullParameter(drareNoData, "params");
        // The provider is looked up up front; its result is not used here.
        this.drareNoProvider.providerFor(drareNoData.providerInfo);
        // The layout data embeds the same redirection hash that createRedirectionHash returns, so
        // both agree for the same params.
        return new TicketsScanFragment(
                new DrareNoLayoutData(drareNoData.providerInfo, drareNoData.header, drareNoData.content,
                        new RedirectionHash(TICKETS_SCAN_KEY, drareNoData.providerInfo.key.id)));
    }

    @Override
    public RedirectionHash createRedirectionHash(Object obj) {
        DrareNoData drareNoData = (DrareNoData) obj;
        Intrinsics.checkNotNullParameter(drareNoData, "params");
        // Depends only on the provider's key id, so params differing only in header or content
        // give the same hash inputs.
        return new RedirectionHash(TICKETS_SCAN_KEY, drareNoData.providerInfo.key.id);
    }

    @Override // features.FeatureBase
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    /**
     * Companion Class.
     */
    public static final class DrareNoFeatureCompanion {
        /**
         * Holds no state; the marker argument is ignored.
         */
        public DrareNoFeatureCompanion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }
}
