/*
 * View model for the tab bar that turns a `FeatureInfo` into a `Fragment` through its
 * `FeatureResolver`. Any failure becomes a logged error and a null return, so a tab whose feature
 * cannot be built can be skipped instead of crashing the screen.
 */
package app.tabbar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.util.FeatureUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;

import dd.FeatureResolver;

import app.conditions.Configuration;

import metrics.aggregate.SessionStore;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureResolverViewModel extends ViewModel {
    public final Configuration configuration;
    public final FeatureResolver featureResolver;
    public final SessionStore sessionStore;

    public FeatureResolverViewModel(FeatureResolver featureResolver, Configuration configuration, SessionStore sessionStore) {
        this.featureResolver = featureResolver;
        this.configuration = configuration;
        this.sessionStore = sessionStore;
    }

    /**
     * Returns null on failure, so callers must handle a missing fragment.
     */
    public final Fragment resolveFragment(FeatureInfo featureInfo) {
        Intrinsics.checkNotNullParameter(featureInfo, "feature");
        try {
            return this.featureResolver.resolve(featureInfo);
        } catch (Throwable th2) {
            // The message embeds the `FeatureInfo`'s `toString()` to identify which feature
            // failed.
            FeatureUtils.logError(ServiceLocator.getDateTimeSettings().getLogger(), "Couldn't resolve feature " + featureInfo, null, th2, new Object[0], 2);
            return null;
        }
    }
}
