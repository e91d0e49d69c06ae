/*
 * Flow collector that takes a two-element list of byte arrays, with attendee JSON at index 0 and
 * answer-map JSON at index 1, and folds it into state shared with its creator through the answers
 * map and two ObjectRef holders. Parsing fills in answers, the attendee id, custom answers, the
 * stored email and card ids. If any of it throws, the exception is logged and parsing stops, but
 * the state is still built from whatever the shared holders contain. That state is then written to
 * local storage and published, in dispatched form, as remote state.
 */
package app.pelvalia;

import androidx.appcompat.widget.ContentRepository;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.VersionedStoredValue;

import kotlin.collections.CollectionsKt;
import collections.EmptyList;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.pelvalia.localstorage.PelvaliaState;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;
import com.allevan.pelvalia.models.Registration;
import com.allevan.pelvalia.services.attendee.Attendee;
import com.allevan.pelvalia.services.attendee.VirtualAccessCard;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import inject.BindingFactory;
import inject.BindingResolver;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import layout.EncodedLayoutData;

import params.ArgumentsHolder;

import kotlin.reflect.KClass;

import app.remotestate.RemoteStateListener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import support.Extensions;
import support.Locator;
import support.SerializerLookup;
import support.StorageAccess;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Collects the stored attendee and answer payloads, rebuilds the Pelvalia state from them,
 * stores it locally and publishes it as remote state.
 */
public final class PelvaliaStateLoader<T> implements FlowCollector {
    /**
     * Shared and changed in place: decoded answers and custom answers build up here, and entries
     * from earlier emits stay unless a key is overwritten.
     */
    public final Map<String, String> $answers;
    public final ObjectRef<String> $attendeeId;
    public final LocalStorageUrlSubstitutor $context;
    public final PelvaliaDependencies $dependencies;
    /**
     * Gets a fresh list of card ids only when attendee parsing reaches that step; otherwise it
     * keeps its earlier element, possibly null.
     */
    public final ObjectRef<List<String>> $virtualAccessCardIds;

    public PelvaliaStateLoader(PelvaliaDependencies dependencies, Map<String, String> answers, ObjectRef<String> attendeeId, LocalStorageUrlSubstitutor context, ObjectRef<List<String>> virtualAccessCardIds) {
        this.$dependencies = dependencies;
        this.$answers = answers;
        this.$attendeeId = attendeeId;
        this.$context = context;
        this.$virtualAccessCardIds = virtualAccessCardIds;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Indexes 0 and 1 must hold byte arrays; a shorter list or other element types throw here,
        // before the try, so these are not logged as parse failures.
        List list = (List) value;
        byte[] attendeeBytes = (byte[]) list.get(0);
        byte[] answersBytes = (byte[]) list.get(1);
        try {
            Json jsonDecoder = this.$dependencies.jsonDecoder;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer<>(stringSerializer, stringSerializer);
            Intrinsics.checkNotNullParameter(answersBytes, "<this>");
            Charset charset = Charsets.UTF_8;
            // Answers use the dependencies' decoder and are read as UTF-8 JSON into a
            // string-to-string map; putAll lets incoming keys overwrite existing ones.
            Map map = (Map) jsonDecoder.decodeFromString(mapSerializer, new String(answersBytes, charset));
            this.$answers.putAll(map);
            EncodedLayoutData.Companion layoutCompanion = EncodedLayoutData.Companion;
            Intrinsics.checkNotNullParameter(attendeeBytes, "<this>");
            String attendeeJson = new String(attendeeBytes, charset);
            BindingResolver resolver = Locator.container();
            Object[] arguments = new Object[0];
            Unit unit = Unit.INSTANCE;
            KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
            Object[] argumentsCopy = Arrays.copyOf(arguments, 0);
            // The attendee decoding and the encoding further down use a Json resolved from the
            // container with no arguments, not the dependencies' decoder.
            Json json = (Json) SerializerLookup.requireValue(resolver.resolve(jsonClass, unit, new ArgumentsHolder(argumentsCopy)));
            Object decoded;
            try {
                decoded = json.decodeFromString(SerializerLookup.serializer(json.getSerializersModule(), Reflection.typeOf(Attendee.class)), attendeeJson);
            } catch (SerializationException exception) {
                Extensions.logError(Locator.container().logger(),
                        "String decoding of " + String.valueOf(layoutCompanion.getClass()) + " went wrong: " + exception.getMessage(), null,
                        null, new Object[0], 6);
                // SerializationException is an Exception, so after this log the outer catch logs
                // it again and the rest of parsing is skipped.
                throw exception;
            }
            Attendee attendee = (Attendee) decoded;
            ObjectRef<String> attendeeIdRef = this.$attendeeId;
            String attendeeId = attendee.postalCode;
            // Missing or whitespace-only codes become null, so a blank value never reaches the
            // state.
            attendeeIdRef.element = attendeeId == null || StringsKt.isBlank(attendeeId) ? null : attendeeId;
            Iterable customAnswers = attendee.customAnswers;
            Map<String, String> answers = this.$answers;
            Iterator iterator = customAnswers.iterator();
            // Keys are the zero-based position in customAnswers and count skipped entries too:
            // ["a", " ", "c"] adds "0"->"a" and "2"->"c" with no key "1". These can overwrite
            // same-named keys decoded above.
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the answer index overflowing
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String answer = (String) item;
                if (answer != null && !StringsKt.isBlank(answer)) {
                    answers.put(String.valueOf(index), answer);
                }
                index = nextIndex;
            }
            // The email goes to the user store under key 1 before the card list is built, so a
            // failure here leaves the card ids as they were.
            Extensions.userStore(this.$context.projectStorage).put(1, attendee.email);
            ObjectRef<List<String>> cardIdsRef = this.$virtualAccessCardIds;
            Iterable cards = attendee.virtualAccessCards;
            // Presizes to the collection's size, or to 10 when cards is not a Collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(cards, 10);
            ArrayList<String> cardIds = new ArrayList<>(capacity);
            for (VirtualAccessCard card : (Iterable<VirtualAccessCard>) cards) {
                cardIds.add(card.id);
            }
            cardIdsRef.element = cardIds;
        } catch (Exception e) {
            // The failure is logged and swallowed; the state below is still built and published,
            // possibly mixing new answers with an id or cards from an earlier call.
            Extensions.logError(Locator.container().logger(), "Failed to parse pelvalia data.", null, e, new Object[0], 2);
        }
        PelvaliaDependencies dependencies = this.$dependencies;
        Map<String, String> answers = this.$answers;
        String attendeeId = this.$attendeeId.element;
        List<String> cardIds = this.$virtualAccessCardIds.element;
        PelvaliaState state = new PelvaliaState(answers, attendeeId, cardIds);
        // Local storage for the state comes from the dependencies' scope; $context is used only
        // for the email.
        LocalStorageUrlSubstitutor localStorage = (LocalStorageUrlSubstitutor) BindingFactory.get(dependencies.scope, new Object[0], null, 2);
        Map<String, String> stateAnswers = state.answers;
        String postalCode = state.attendee.postalCode;
        List<String> stateCards = state.virtualAccessCards;
        // Only the dispatched form swaps an empty list in for a null card list.
        List cards = stateCards == null ? EmptyList.INSTANCE : stateCards;
        Intrinsics.checkNotNullParameter(stateAnswers, "answers");
        // Registration is always marked true in the published form, whatever parsing produced.
        Registration registration = new Registration(true);
        com.allevan.pelvalia.models.Attendee dispatchedAttendee = new com.allevan.pelvalia.models.Attendee(postalCode);
        DispatchedPelvaliaState dispatchedState = new DispatchedPelvaliaState(registration, stateAnswers, dispatchedAttendee, cards);
        VersionedStoredValue storedValue = StorageAccess.stateStore(localStorage.projectStorage).value();
        // The state goes to the store's setter first and then to its in-memory holder.
        storedValue.setter.store(state);
        storedValue.internalState.setValue(state);
        RemoteStateListener remoteStateListener = dependencies.remoteStateListener;
        RemoteStateEntry.Domain domain = RemoteStateEntry.Domain.PROJECT;
        BindingResolver resolver = Locator.container();
        Object[] arguments = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
        Object[] argumentsCopy = Arrays.copyOf(arguments, 0);
        Json json = (Json) SerializerLookup.requireValue(resolver.resolve(jsonClass, unit, new ArgumentsHolder(argumentsCopy)));
        // Published as JSON of the dispatched form under the key "pelvalia" in the project domain.
        ContentRepository.putEntry(remoteStateListener, "pelvalia", json.encodeToString(SerializerLookup.serializer(json.getSerializersModule(), Reflection.typeOf(DispatchedPelvaliaState.class)), dispatchedState), domain, true);
        // Returning Unit directly means emit completes without suspending.
        return unit;
    }
}
