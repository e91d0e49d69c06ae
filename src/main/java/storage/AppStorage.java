/*
 * Groups stored values under one named scope of a project's local storage. Each accessor reads its
 * delegate with the matching entry of the property-reference array, and that delegate yields a
 * StoredValue to read or write. Strings come from text(), the state object from an ObjectLoader
 * with a fresh default state, and the badge list from JSON text. Several accessors are aliases
 * that return the same delegate's value, so a write through one is seen through the others.
 */
package storage;

import app.localstorage.BaseScope;
import app.localstorage.ProjectScope;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.ReflectionHelpers;
import app.localstorage.ScopedKeyFactory;
import app.localstorage.StorageBackend;
import app.localstorage.StorageFactory;
import app.localstorage.StorageKey;
import app.localstorage.StoredValue;
import app.localstorage.StoredValueDelegate;
import app.localstorage.ValueSelector;
import app.localstorage.VersionedStoredValue;
import app.storage.ObjectLoader;
import app.storage.ObjectStorageWriter;

import com.allevan.pelvalia.badges.data.Badge;
import com.allevan.pelvalia.localstorage.PelvaliaState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * The project's "pelvalia" scope of local storage: what is stored of the attendee (registration id,
 * contact, pass barcode, badges path) and the Pelvalia state built from the attendee service.
 */
public final class AppStorage extends BaseScope {
    /**
     * Each accessor reads a fixed index: firstName 0 to badges 7, and title 8. Title therefore
     * stays last although its delegate is declared earlier, and inserting a name in the middle
     * would point every later accessor at the wrong reference.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            property("firstName"), property("lastName"), property("email"), property("registrationId"),
            property("barcode"), property("badgesPath"), property("pelvaliaState"), property("badges"), property("title")};

    /**
     * Each text() call builds its own delegate, so no two string properties share one.
     */
    public final StoredValueDelegate<String> firstName$delegate = text();
    public final StoredValueDelegate<String> lastName$delegate = text();
    public final StoredValueDelegate<String> email$delegate = text();
    public final StoredValueDelegate<String> registrationId$delegate = text();
    public final StoredValueDelegate<String> barcode$delegate = text();
    public final StoredValueDelegate<String> badgesPath$delegate = text();
    public final StoredValueDelegate<String> title$delegate = text();
    /**
     * The state is read through an ObjectLoader that is given a new default state object, and
     * written through an ObjectStorageWriter. Both are built from the property's key, cast to
     * StorageKey, and the storage backend.
     */
    public final StoredValueDelegate<PelvaliaState> pelvaliaState$delegate = new StoredValueDelegate<>(null,
            (Function2<PropertyOwnerKey, StorageBackend, ObjectLoader>) (key, storage) ->
                    new ObjectLoader((StorageKey) key, storage, ValueSelector.INSTANCE, new PelvaliaState()),
            (Function2<PropertyOwnerKey, StorageBackend, ObjectStorageWriter>) (key, storage) ->
                    new ObjectStorageWriter(storage, (StorageKey) key));

    /**
     * Badges are kept as one JSON string under the property's key, and every read decodes that
     * string again.
     */
    public final StoredValueDelegate<List<Badge>> badges$delegate = new StoredValueDelegate<>(null,
            (Function2<PropertyOwnerKey, StorageBackend, Function0<List<Badge>>>) (key, storage) -> () -> {
                // With nothing stored, a read gives a new empty ArrayList, so the list starts
                // empty rather than null. Stored text that is not a valid badge list makes
                // decodeFromString throw.
                String stored = storage.get(key);
                return stored == null ? new ArrayList<>() : Json.Default.decodeFromString(BADGES, stored);
            },
            (Function2<PropertyOwnerKey, StorageBackend, Function1<List<Badge>, Unit>>) (key, storage) -> badges -> {
                // Example: two badges are stored as a JSON array of two objects, and an empty list
                // is stored as [] and reads back empty.
                storage.put(key, Json.Default.encodeToString(BADGES, badges));
                return Unit.INSTANCE;
            });
    /**
     * Static, so it is set when the class loads, before any instance exists and before the lambdas
     * above can run.
     */
    private static final KSerializer<List<Badge>> BADGES = BuiltinSerializersKt.ListSerializer(Badge.Companion.serializer());

    public AppStorage(ProjectScope projectScope) {
        // Every instance is tied to this fixed scope name within the given project scope.
        super("pelvalia", projectScope);
    }

    public StoredValue<String> firstName() {
        return firstName$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public StoredValue<String> lastName() {
        return lastName$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public StoredValue<String> email() {
        return email$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /** The id the registration stores once the attendee is registered; blank or null when not. */
    public StoredValue<String> registrationId() {
        return registrationId$delegate.getValue(this, $$delegatedProperties[3]);
    }

    /** The registration id, under the name the survey's attendee session sets its "mobile" cookie from. */
    public StoredValue<String> mobileEntry() {
        // Same delegate as registrationId, so a value set here is also the registration id and the
        // attendee id.
        return registrationId();
    }

    /** The attendee's title, as the registration form gives it. */
    public StoredValue<String> title() {
        // Index 8, because title's reference is the last array entry.
        return title$delegate.getValue(this, $$delegatedProperties[8]);
    }

    /** The registration id, under the name the registration form's presenter writes the attendee id by. */
    public StoredValue<String> attendeeId() {
        return registrationId();
    }

    /** The value the event pass shows as its barcode. */
    public StoredValue<String> barcode() {
        return barcode$delegate.getValue(this, $$delegatedProperties[4]);
    }

    /** The attendee's path on the badges API. */
    public StoredValue<String> badgesPath() {
        return badgesPath$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public StoredValue<PelvaliaState> pelvaliaState() {
        return pelvaliaState$delegate.getValue(this, $$delegatedProperties[6]);
    }

    /** The Pelvalia state with its writer and its in-memory state apart, as PelvaliaStateLoader sets them. */
    public VersionedStoredValue<PelvaliaState> value() {
        // Each call builds a new wrapper around the same stored state value.
        return new VersionedStoredValue<>(pelvaliaState());
    }

    /** The attendee's badges as last fetched (BadgeStore). */
    public StoredValue<List<Badge>> current() {
        // Index 7, the badges entry, backed by the JSON reader and writer above.
        return badges$delegate.getValue(this, $$delegatedProperties[7]);
    }

    /** The badges, under the name the registration form's presenter empties them by on reset. */
    public StoredValue<List<Badge>> dispatchScope() {
        // Alias of current: writing an empty list here stores [] and current then reads no badges.
        return current();
    }

    /** The badges path, under the name the badges service reads it by (resolveStorage().badgesPath). */
    public StoredValue<String> getBadgesPath() {
        return badgesPath();
    }

    /** Writes one of the attendee's contact values: 0 the first name, 1 the email. */
    public void put(int field, String value) {
        (field == 0 ? firstName() : email()).setValue(value);
    }

    private static StoredValueDelegate<String> text() {
        // Every property built here gets its own delegate over the shared value selector and the
        // shared scoped key factory.
        return new StoredValueDelegate<>(null, new StorageFactory(ValueSelector.INSTANCE, null), ScopedKeyFactory.INSTANCE);
    }

    private static KProperty<Object> property(String name) {
        // Builds a reference to the named property of this class, with a getter name formed from
        // the name: "badgesPath" becomes "getBadgesPath" followed by a fixed signature suffix.
        return (KProperty) ReflectionHelpers.propertyReference(AppStorage.class, name,
                "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
    }
}
