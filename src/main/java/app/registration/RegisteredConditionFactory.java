/*
 * Constructs the registered condition from a LocalStorageUrlSubstitutor.
 * RegisteredConditionProvider resolves that storage and calls INSTANCE, and RegistrationModule
 * binds the result under two condition types.
 */
package app.registration;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import kotlin.jvm.functions.Function1;
import qi.FunctionReferenceImpl;

import app.localstorage.LocalStorageUrlSubstitutor;

public final class RegisteredConditionFactory extends FunctionReferenceImpl implements Function1<LocalStorageUrlSubstitutor, PelvaliaRegisteredCondition> {
    public static final RegisteredConditionFactory INSTANCE = new RegisteredConditionFactory();

    public RegisteredConditionFactory() {
        super(1, PelvaliaRegisteredCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    /**
     * Returns a new condition object on each call, built only from the given storage, which is
     * handed to the constructor unchanged.
     */
    @Override
    public PelvaliaRegisteredCondition invoke(LocalStorageUrlSubstitutor localStorage) {
        //noinspection UnnecessaryLocalVariable
        PelvaliaRegisteredCondition service = new PelvaliaRegisteredCondition(localStorage);
        return service;
    }
}
