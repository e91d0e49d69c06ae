/*
 * Declares the event pass feature. It passes the feature config and registration condition up to
 * BaseRegistrationFeature and keeps them as public fields, returns its JSON params as they are,
 * and creates a fresh EventPassFragment that reads its data from its own view model rather than
 * from params.
 */
package app.eventpass;

import androidx.fragment.app.Fragment;

import app.config.FeatureConfig;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import feature.FeatureBase;

import kotlinx.serialization.json.JsonElement;

/**
 * The attendee's event pass: their first name over the barcode of their registration. Only for
 * registered attendees: anyone else is shown the registration feature, whose success leads back here
 * (BaseRegistrationFeature). It takes no params of its own.
 */
public final class EventPassFeature extends app.registration2.BaseRegistrationFeature<Object> {
    public static final Companion Companion = new Companion();
    /**
     * The feature's id with version 1, also used for EventPassFragment's redirection hash.
     */
    public static final FeatureKey KEY = new FeatureKey("Pelvalia.EventPass", 1);

    public final FeatureConfig features;
    public final PelvaliaRegisteredCondition registeredCondition;

    public EventPassFeature(FeatureConfig features, PelvaliaRegisteredCondition condition) {
        super(features, condition);
        this.features = features;
        this.registeredCondition = condition;
    }

    @Override
    public FeatureKey getFeatureKey() {
        return KEY;
    }

    @Override
    public Object parseParams(JsonElement params) {
        return params;
    }

    @Override
    public Fragment createFragment(Object params) {
        return new EventPassFragment();
    }


    /** There is one pass, so its hash names the feature alone. */
    @Override
    public RedirectionHash buildRedirection(Object params) {
        // The null second part matches EventPassFragment.getRedirectionHash, so both give the same
        // hash.
        return new RedirectionHash(KEY, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
