/*
 * Gates a feature behind a registration condition. create asks the condition about the stored
 * condition params. If the condition is met, create parses the JSON and builds the feature's own
 * fragment through the subclass's parseParams and createFragment. Otherwise it wraps this
 * feature's key, raw params and redirection hash in RegistrationData and asks the delegate creator
 * for the registration feature's fragment instead. Any throwable leaving create is rethrown
 * unchanged, checked or not.
 */
package app.registration2;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.initializer.RegistrationData;

import encoding.EncodedLayoutData;

import features.FeatureBase;
import features.FeatureCreator;
import features.FeatureErrors;

import kotlinx.serialization.json.JsonElement;

import app.util.FeatureUtils;
import app.util.ServiceLocator;

public abstract class BaseRegistrationFeature<T> extends FeatureBase<T> {
    public final FeatureCreator delegate;
    public final PelvaliaRegisteredCondition registeredCondition;
    public final JsonElement conditionParams;

    public BaseRegistrationFeature(FeatureCreator featureCreator, PelvaliaRegisteredCondition pelvaliaRegisteredCondition) {
        this.delegate = featureCreator;
        this.registeredCondition = pelvaliaRegisteredCondition;
        // The condition params are encoded once here and reused by every create call.
        this.conditionParams = EncodedLayoutData.SerializableDataDefaults.toJson(new PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData(true));
    }

    @Override
    public Fragment create(JsonElement jsonElement) {
        try {
            Fragment fragment;
            if (this.registeredCondition.evaluate(this.conditionParams)) {
                if (jsonElement == null) {
                    // Params are required only on the registered path; the registration path
                    // accepts null.
                    throw new FeatureErrors.MissingParams();
                }
                try {
                    fragment = createFragment(parseParams(jsonElement));
                } catch (Throwable th) {
                    FeatureUtils.logWarning(ServiceLocator.current().getLogger(), "Error parsing FeatureParams " + jsonElement, null, th, new Object[0], 2);
                    throw new FeatureErrors.ParseFailed(jsonElement);
                }
            } else {
                // Not registered yet: open the registration feature, which leads to this feature afterwards
                FeatureKey key = getKey();
                RedirectionHash redirectionHash = redirectionHashFor(jsonElement);
                FeatureCreator featureCreator = this.delegate;
                FeatureInfo featureInfo = new FeatureInfo(key, jsonElement, null, 4);
                JsonElement json = EncodedLayoutData.SerializableDataDefaults.toJson(new RegistrationData(featureInfo, null, redirectionHash, 2));
                FeatureKey registrationKey = RegistrationFeature.FEATURE_KEY;
                fragment = featureCreator.createFeature(new FeatureInfo(registrationKey, json, null, 4));
            }
            return fragment;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's rule that this
            // path must end.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Type erasure makes this cast unchecked, so the original throwable leaves as is.
        throw (E) thrown;
    }
}
