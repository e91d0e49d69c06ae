/*
 * Fills placeholders in a URL template with values read from a project's local storage. substitute
 * parses the template into elements and cuts each element's placeholder text out by its span. It
 * then reads the stored value for the element's key in this project's scope. That value is decoded
 * as a JSON primitive or, when the element has an alias, as a JSON object whose alias member is
 * used. Values are trimmed and URL-encoded before they replace the placeholder. A required element
 * whose value is absent, empty or of the wrong type raises IllegalArgumentException, and an
 * optional one is replaced by an empty string.
 */
package app.localstorage;

import app.data.EncodedLayoutData;
import app.inject.BindingResolver;
import app.inject.parameter.ArgumentsHolder;
import app.parser.ParserInput;
import app.util.DependencyResolver;
import app.util.Logging;
import app.util.ServiceLocator;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public class LocalStorageUrlSubstitutor extends LocalStorage implements HasStorage {
    public final StorageBackend localStorageContainer;

    /** The project's scope, under the name the onboarding reads its storage from. */
    public final ProjectScope root;

    /** The project's "lorroRen" scope, under the name ScheduleRepositoryImpl reads My Schedule from. */
    public final LorroRenModule database;

    /** Replaces every placeholder in the template with the URL-encoded value stored under its key. */
    public final String substitute(String template) throws UnsupportedEncodingException {
        String result = template;
        // A blank template (empty or whitespace only) has nothing to substitute and is returned
        // unchanged without being parsed.
        if (StringsKt.isBlank(template)) {
            return template;
        }
        // All placeholder texts are cut out before any replacement because the spans index the
        // original template and would no longer line up once result is modified.
        ParserInput parserInput = ParserInput.Companion.create(template);
        TemplateGrammar grammar = TemplateGrammar.INSTANCE;
        List<TemplateGrammar.Element> elements = (List) parserInput.apply(TemplateGrammar.elements);
        ArrayList<Pair<TemplateGrammar.Element, String>> matches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
        for (TemplateGrammar.Element match : elements) {
            IntRange range = match.span;
            Intrinsics.checkNotNullParameter(range, "range");
            // The span's end is inclusive, hence the +1; a span of 5..12 yields
            // template.substring(5, 13), eight characters.
            String placeholder = template.substring(range.getStart().intValue(), range.getEndInclusive().intValue() + 1);
            Intrinsics.checkNotNullExpressionValue(placeholder, "this as java.lang.String…ing(startIndex, endIndex)");
            matches.add(new Pair<>(match, placeholder));
        }
        for (Pair<TemplateGrammar.Element, String> match : matches) {
            TemplateGrammar.Element element = match.getFirst();
            String placeholder = match.getSecond();
            // Combines the element's key with this project's scope name to address the stored
            // entry.
            StorageKey storageKey = StorageKey.of(element.key, projectStorage.name, false, 2);
            String missingMessage = "The key " + storageKey + " was not present in LocalStorage but is required for parameter substitution.";
            // An optional element is handled even when its key is absent; if nothing is stored,
            // the JsonNull default remains and the placeholder becomes an empty string. A required
            // element with an absent key goes to the else branch and throws.
            if (element.optional || localStorageContainer.contains(storageKey)) {
                try {
                    String alias = element.alias;
                    JsonPrimitive primitive;
                    // With an alias, the stored text must decode as a JSON object and only its
                    // alias member is used; a missing member counts as JsonNull.
                    if (alias != null) {
                        JsonObject jsonObject = new JsonObject(MapsKt.emptyMap());
                        String stored = localStorageContainer.get(storageKey);
                        if (stored != null) {
                            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
                            BindingResolver bindingResolver = ServiceLocator.current();
                            Unit unit = Unit.INSTANCE;
                            Object[] arguments = new Object[0];
                            // Resolved with Unit in the position where the writers pass
                            // "localStorage", again on each element that has stored text.
                            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DependencyResolver.resolve(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
                            try {
                                Object decoded = json.decodeFromString(DependencyResolver.parameterized(json.getSerializersModule(), Reflection.typeOf(JsonObject.class)), stored);
                                if (decoded != null) {
                                    jsonObject = (JsonObject) decoded;
                                }
                            } catch (SerializationException e) {
                                Logging.warn(ServiceLocator.current().logger(), "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null, null, new Object[0], 6);
                                // The failure is logged and rethrown so the outer catch can turn
                                // it into an empty replacement or an IllegalArgumentException.
                                throw e;
                            }
                        }
                        JsonElement jsonElement = (JsonElement) jsonObject.get(alias);
                        if (jsonElement == null) {
                            jsonElement = JsonNull.INSTANCE;
                        }
                        // JsonNull is itself a JsonPrimitive, so a missing or null member passes
                        // here and only objects and arrays reach the else branch.
                        if (jsonElement instanceof JsonPrimitive) {
                            primitive = (JsonPrimitive) jsonElement;
                        } else {
                            if (!element.optional) {
                                throw new IllegalArgumentException("The key " + storageKey + "[" + alias + "] was present in LocalStorage but is not of the correct type.");
                            }
                            primitive = JsonNull.INSTANCE;
                        }
                    } else {
                        // JsonPrimitive(null) yields JsonNull, which stays as the value when
                        // nothing is stored.
                        Object jsonValue = JsonElementKt.JsonPrimitive((String) null);
                        String stored = localStorageContainer.get(storageKey);
                        if (stored != null) {
                            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
                            BindingResolver bindingResolver = ServiceLocator.current();
                            Unit unit = Unit.INSTANCE;
                            Object[] arguments = new Object[0];
                            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DependencyResolver.resolve(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
                            try {
                                Object decoded = json.decodeFromString(DependencyResolver.parameterized(json.getSerializersModule(), Reflection.typeOf(JsonPrimitive.class)), stored);
                                if (decoded != null) {
                                    jsonValue = decoded;
                                }
                            } catch (SerializationException e) {
                                Logging.warn(ServiceLocator.current().logger(), "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null, null, new Object[0], 6);
                                throw e;
                            }
                        }
                        primitive = (JsonPrimitive) jsonValue;
                    }
                    String value;
                    // Null becomes the empty string, while other primitives use their trimmed
                    // content; the number 42 and the string " 42 " both give 42.
                    if (primitive instanceof JsonNull) {
                        value = "";
                    } else {
                        value = StringsKt.trim(primitive.getContent()).toString();
                    }
                    // A required element must end with a non-empty value, so a stored null, a
                    // blank string or a missing alias member all fail with the missing-key
                    // message.
                    if (!element.optional) {
                        if (value.length() == 0) {
                            throw new IllegalArgumentException(missingMessage);
                        }
                    }
                    // URL encoding turns a space into + and reserved characters into percent
                    // escapes, so "a b&c" becomes a+b%26c.
                    String encode = URLEncoder.encode(value, "utf-8");
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(value, \"utf-8\")");
                    // Every occurrence of the placeholder is replaced case-sensitively. A
                    // placeholder repeated in the template is fully handled on its first pass, and
                    // later passes find nothing left to replace.
                    result = StringsKt.replace(result, placeholder, encode, false);
                } catch (SerializationException unused) {
                    if (element.optional) {
                        result = StringsKt.replace(result, placeholder, "", false);
                    } else {
                        throw new IllegalArgumentException("The key " + storageKey + " was present in LocalStorage but is not of the correct type.");
                    }
                }
            } else {
                // A required element whose key is not stored in the backend.
                throw new IllegalArgumentException(missingMessage);
            }
        }
        return result;
    }

    /**
     * Every scope built here shares the given backend; project names the scope whose keys
     * substitute reads.
     */
    public LocalStorageUrlSubstitutor(String project, StorageBackend storageBackend) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(storageBackend, "localStorageContainer");
        this.localStorageContainer = storageBackend;
        this.localStorageFactory = new InstallationStore(storageBackend);
        this.projectStorage = new ProjectScope(project, storageBackend);
        this.root = this.projectStorage;
        // Passing 2 selects the "lorroRen" scope name; root and getStorage expose the same project
        // scope object.
        this.database = new LorroRenModule(this.projectStorage, 2);
    }

    /** The project's storage scope, as ConcretePermissionManager reads it (storage). */
    public ProjectScope getStorage() {
        return this.projectStorage;
    }

    /**
     * Returns the raw backend rather than a scope.
     */
    @Override
    public StorageBackend storage() {
        return this.localStorageContainer;
    }
}
