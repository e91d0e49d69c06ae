/*
 * Holds a remote-state listener, the registration form, local storage and the attendee service.
 * All four are set once by the constructor and exposed as public final fields, with no other
 * logic.
 */
package app.registration;

import androidx.lifecycle.ViewModel;

import app.pelvalia.AttendeeService;

import app.localstorage.LocalStorageUrlSubstitutor;

import registration.RegistrationForm;

import app.remotestate.RemoteStateListener;

public final class RegistrationViewModel extends ViewModel {
    public final RemoteStateListener dispatcher;
    public final RegistrationForm registrationManager;
    public final LocalStorageUrlSubstitutor localStorage;
    public final AttendeeService attendeeService;

    /**
     * RegistrationViewModelFactory is the caller and passes the values in this parameter order.
     */
    public RegistrationViewModel(RemoteStateListener dispatcher, RegistrationForm registrationManager,
                                 LocalStorageUrlSubstitutor localStorage, AttendeeService attendeeService) {
        this.dispatcher = dispatcher;
        this.registrationManager = registrationManager;
        this.localStorage = localStorage;
        this.attendeeService = attendeeService;
    }
}
