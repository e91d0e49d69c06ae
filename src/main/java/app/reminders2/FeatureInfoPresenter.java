/*
 * Opens features from deep links: DeepLinkResolver turns a link into a FeatureInfo, which is
 * handed to the Navigator along with the theme's navigation transition. showFeatureOnce adds a
 * persisted flag, read and written through FeatureSettings built from the project storage. Once
 * the flag is set, later calls do nothing.
 */
package app.reminders2;

import app.container.BindingFactory;
import app.deeplink.DeepLinkResolver;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StoredValueDelegate;
import app.navigation.Navigator;
import app.navigation.redirect.FeatureSettingsKt;
import app.settings.FeatureSettings;
import app.theme.AppTheme;
import app.ui.fragment.BaseFragment;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FeatureInfoPresenter {

    public final DeepLinkResolver featureInfoRepository;

    public final Navigator featureNavigator;

    /**
     * A factory, not an instance; showFeatureOnce creates a LocalStorageUrlSubstitutor from it on
     * each call.
     */
    public final BindingFactory<LocalStorageUrlSubstitutor> settings;


    public FeatureInfoPresenter(Navigator featureNavigator, DeepLinkResolver featureInfoRepository, BindingFactory<LocalStorageUrlSubstitutor> settings) {
        this.featureNavigator = featureNavigator;
        this.featureInfoRepository = featureInfoRepository;
        this.settings = settings;
    }

    public final void showFeatureInfo(String link, BaseFragment origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        // A null link, or one the resolver cannot turn into a FeatureInfo, ends the call without
        // navigating or reporting anything.
        if (link != null) {
            FeatureInfo featureInfo = DeepLinkResolver.Defaults.resolveFeature(this.featureInfoRepository, link, null, 2, null);
            if (featureInfo != null) {
                this.featureNavigator.navigate(origin, featureInfo, AppTheme.colors.theme.getNavigationTransition());
            }
        }
    }

    /** showFeatureOnce, under the name the schedule calls it by (the reminder prompt when an item is added to My Schedule). */
    public final void present(String link, BaseFragment origin) {
        showFeatureOnce(link, origin);
    }

    // Shows the feature only while its stored flag is unset, then sets the flag.
    public final void showFeatureOnce(String link, BaseFragment origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        // The settings are rebuilt from the substitutor's projectStorage on every call.
        FeatureSettings featureSettings = FeatureSettingsKt.featureSettingsOf(((LocalStorageUrlSubstitutor) BindingFactory.create(this.settings, new Object[0], null, 2)).projectStorage);
        StoredValueDelegate featureOnceFlags = featureSettings.featureOnceFlags;
        // Index 1 picks the flag's entry in FeatureSettings' delegated-property table.
        KProperty<Object>[] properties = FeatureSettings.$$delegatedProperties;
        if (!((Boolean) featureOnceFlags.getValue(featureSettings, properties[1]).get()).booleanValue()) {
            showFeatureInfo(link, origin);
            // The flag is set even when the link was null or did not resolve, so such a call still
            // uses up the single showing.
            featureSettings.featureOnceFlags.getValue(featureSettings, properties[1]).set(Boolean.TRUE);
        }
    }
}
