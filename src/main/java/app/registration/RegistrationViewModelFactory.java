/*
 * Constructs a RegistrationViewModel from four dependencies that are already resolved.
 * RegistrationViewModelProvider looks them up and calls INSTANCE, and RegistrationModule exposes
 * that provider as a ViewModel binding keyed by RegistrationViewModel.class.
 */
package app.registration;

import app.pelvalia.AttendeeService;

import kotlin.jvm.functions.Function4;
import qi.FunctionReferenceImpl;

import app.localstorage.LocalStorageUrlSubstitutor;

import registration.RegistrationForm;

import app.remotestate.RemoteStateListener;

public final class RegistrationViewModelFactory extends FunctionReferenceImpl implements Function4<RemoteStateListener, RegistrationForm, LocalStorageUrlSubstitutor, AttendeeService, RegistrationViewModel> {
    public static final RegistrationViewModelFactory INSTANCE = new RegistrationViewModelFactory();

    public RegistrationViewModelFactory() {
        super(4, RegistrationViewModel.class, "<init>", "<init>(Lcom/allevan/core/remotestate/RemoteStateDispatcher;Lcom/allevan/pelvalia/registration/manager/PelvaliaRegistrationManager;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V", 0);
    }

    /**
     * Arguments map one to one, in order, onto the view model's constructor; the manager parameter
     * becomes the registrationManager field. A new view model is returned on every call.
     */
    @Override
    public RegistrationViewModel invoke(RemoteStateListener dispatcher, RegistrationForm manager, LocalStorageUrlSubstitutor localStorage, AttendeeService attendeeService) {
        //noinspection UnnecessaryLocalVariable
        RegistrationViewModel service = new RegistrationViewModel(dispatcher, manager, localStorage, attendeeService);
        return service;
    }
}
