package app.eventpass;

import androidx.fragment.app.Fragment;

import app.config.FeatureConfig;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import feature.FeatureBase;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The attendee's event pass: their first name over the barcode of their registration. Only for
 * registered attendees: anyone else is shown the registration feature, whose success leads back here
 * (the gate of app.registration2.BaseRegistrationFeature, which does not build while the
 * registration feature doesn't). It takes no params of its own.
 */
public final class EventPassFeature extends FeatureBase<Object> {
    public static final Companion Companion = new Companion();
    public static final FeatureKey KEY = new FeatureKey("Pelvalia.EventPass", 1);
    static final FeatureKey REGISTRATION_KEY = new FeatureKey("Pelvalia.Registration", 1);

    public final FeatureConfig features;
    public final PelvaliaRegisteredCondition registeredCondition;

    public EventPassFeature(FeatureConfig features, PelvaliaRegisteredCondition condition) {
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

    @Override
    public Fragment create(JsonElement params) {
        Map<String, JsonElement> registered = new LinkedHashMap<>();
        registered.put("isRegistered", JsonElementKt.JsonPrimitive(true));
        if (registeredCondition.isSatisfied(new JsonObject(registered))) {
            return super.create(params);
        }
        // The registration's params (RegistrationData): the feature to show on success, this one.
        Map<String, JsonElement> registration = new LinkedHashMap<>();
        registration.put("onSuccessFeatureInfo", Json.Default.encodeToJsonElement(FeatureInfo.Companion.serializer(), new FeatureInfo(KEY, params, null)));
        return features.createFeature(new FeatureInfo(REGISTRATION_KEY, new JsonObject(registration), null));
    }

    /** There is one pass, so its hash names the feature alone. */
    @Override
    public RedirectionHash buildRedirection(Object params) {
        return new RedirectionHash(KEY, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
