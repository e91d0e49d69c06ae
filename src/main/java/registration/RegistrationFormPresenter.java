/*
 * Writes registration contact details into the project's AppStorage, which is looked up anew from
 * the host's project storage on every call. populate copies the names, email, title and attendee
 * id; reset clears those same five fields and also resets two more stored values.
 */
package registration;

import collections.DispatchScope;

import com.allevan.pelvalia.localstorage.PelvaliaState;
import com.allevan.pelvalia.registration.model.PTData;
import com.allevan.pelvalia.registration.model.RegistrationData;

import app.util.ColorResolverKt;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StoredValue;

import app.rootview.RootViewFragmentProvider;

import storage.AppStorage;

public final class RegistrationFormPresenter implements RegistrationForm {
    public final LocalStorageUrlSubstitutor host;
    public final RootViewFragmentProvider tracker;

    public RegistrationFormPresenter(LocalStorageUrlSubstitutor localStorageUrlSubstitutor, RootViewFragmentProvider rootViewFragmentProvider) {
        this.host = localStorageUrlSubstitutor;
        this.tracker = rootViewFragmentProvider;
    }

    /**
     * Clears every contact field, returns the dispatch scope to IDLE and resets the Pelvalia state to
     * an empty one.
     */
    @Override
    public void reset() {
        AppStorage storageFor = ColorResolverKt.storageFor(this.host.projectStorage);
        storageFor.firstName().setValue(null);
        storageFor.lastName().setValue(null);
        // Email is reached through its property delegate rather than through an accessor method.
        storageFor.email$delegate.getValue(storageFor, AppStorage.$$delegatedProperties[2]).setValue(null);
        storageFor.title().setValue(null);
        storageFor.attendeeId().setValue(null);
        StoredValue dispatchScope = storageFor.dispatchScope();
        DispatchScope idle = DispatchScope.IDLE;
        // Both parts of the stored value get IDLE, first the writer and then the state.
        dispatchScope.writer.invoke(idle);
        dispatchScope.state.setValue(idle);
        StoredValue pelvaliaState = storageFor.pelvaliaState();
        PelvaliaState emptyState = new PelvaliaState(null, null, null, 7);
        // Same two-step update as the dispatch scope, here with a fresh empty state.
        pelvaliaState.writer.invoke(emptyState);
        pelvaliaState.state.setValue(emptyState);
    }

    /**
     * Only contact fields are written here; the dispatch scope and Pelvalia state are left as they
     * are.
     */
    @Override
    public void populate(RegistrationData data) {
        AppStorage storageFor = ColorResolverKt.storageFor(this.host.projectStorage);
        // Passing null for data fails here with a NullPointerException on the field access.
        storageFor.firstName().setValue(data.contact.firstName);
        storageFor.lastName().setValue(data.contact.lastName);
        storageFor.email$delegate.getValue(storageFor, AppStorage.$$delegatedProperties[2]).setValue(data.contact.email);
        storageFor.title().setValue(data.contact.title);
        StoredValue<String> attendeeId = storageFor.attendeeId();
        PTData.Attendee attendee = data.contact.attendee;
        // An absent attendee clears the stored id instead of leaving the previous one in place.
        attendeeId.setValue(attendee != null ? attendee.id : null);
    }
}
