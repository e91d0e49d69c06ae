/*
 * Constructs a RegistrationFeature from local storage and the configuration holder.
 * RegistrationFeatureProvider resolves both and calls INSTANCE, and RegistrationModule hands that
 * provider to FeatureUtils.provideFeature under RegistrationFeature.FEATURE_KEY.
 */
package app.registration;

import app.registration2.RegistrationFeature;

import kotlin.jvm.functions.Function2;
import qi.FunctionReferenceImpl;

import app.localstorage.LocalStorageUrlSubstitutor;

import recipe.RegistrationConfigurationHolder;

public final class RegistrationFeatureFactory extends FunctionReferenceImpl implements Function2<LocalStorageUrlSubstitutor, RegistrationConfigurationHolder, RegistrationFeature> {
    public static final RegistrationFeatureFactory INSTANCE = new RegistrationFeatureFactory();

    public RegistrationFeatureFactory() {
        super(2, RegistrationFeature.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);
    }

    /**
     * Arguments reach the constructor in the order storage, then holder; a caller cannot swap
     * them, because the two types differ and the call would not compile. Each call yields a new
     * feature.
     */
    @Override
    public RegistrationFeature invoke(LocalStorageUrlSubstitutor localStorage, RegistrationConfigurationHolder configurationHolder) {
        //noinspection UnnecessaryLocalVariable
        RegistrationFeature service = new RegistrationFeature(localStorage, configurationHolder);
        return service;
    }
}
