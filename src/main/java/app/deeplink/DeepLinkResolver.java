package app.deeplink;

import android.net.Uri;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.Route;

import java.util.Map;

/**
 * Turns link strings into URIs and resolves them to feature or route destinations.
 */
public interface DeepLinkResolver {
    FeatureInfo resolveFeature(String link, Map<String, String> extraParams);

    /**
     * extraParams may be null, in which case the link is built without extra parameters.
     */
    Uri buildUri(String link, Map<String, String> extraParams);

    Route resolveRoute(String link, Map<String, String> extraParams);

    // Default-argument bridges; the extra parameters are always dropped
    public static final class Defaults {
        /**
         * mask and marker are never read, so this call always behaves as though no extras were
         * given.
         */
        public static FeatureInfo resolveFeature$default(DeepLinkResolver resolver, String link, Map extraParams, int mask, Object marker) {
            return resolver.resolveFeature(link, null);
        }

        /** resolveFeature$default, under the name FeatureInfoPresenter calls it by. */
        public static FeatureInfo resolveFeature(DeepLinkResolver resolver, String link, Map extraParams, int mask, Object marker) {
            return resolveFeature$default(resolver, link, extraParams, mask, marker);
        }

        public static Route resolveRoute$default(DeepLinkResolver resolver, String link, Map extraParams, int mask, Object marker) {
            return resolver.resolveRoute(link, null);
        }
    }

    /** The bridge under the name QR check-in calls: it resolves the link to its route, without extras. */
    public static final class DefaultImpls {
        public static Route buildUri$default(DeepLinkResolver resolver, String link, Map extraParams, int mask, Object marker) {
            return resolver.resolveRoute(link, null);
        }
    }
}
