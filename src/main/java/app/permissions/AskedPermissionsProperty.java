/*
 * Reads the stored set of asked permissions for one key and hands the result to a merge function.
 * It looks up the raw string in the storage backend and decodes it as a Set of Strings with a Json
 * format from the service locator. When nothing is stored, or decoding yields null, the default
 * value is used instead. A decoding failure is logged and rethrown rather than replaced by the
 * default.
 */
package app.permissions;

import androidx.activity.c_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Set;

import kotlinx.serialization.json.Json;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import layout.EncodedLayoutData;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import parameters.ArgumentsHolder;

import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

public final class AskedPermissionsProperty extends Lambda implements Function0 {
    public final StorageBackend container;
    /**
     * Passed to merge as its second argument, and used as the value when nothing is decoded.
     */
    public final Object defaultValue;
    public final PropertyOwnerKey key;
    public final Function3 merge;

    public AskedPermissionsProperty(PropertyOwnerKey key, StorageBackend container, Function3 merge, Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.merge = merge;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object invoke() {
        String owner;
        Object value;
        // "@" stands for the project-wide owner.
        if (Intrinsics.areEqual(this.key.getOwner(), "@")) {
            // The owner name is only used to build the substitutor handed to merge.
            owner = "project";
        } else {
            owner = this.key.getOwner();
        }
        LocalStorageUrlSubstitutor substitutor = new LocalStorageUrlSubstitutor(owner, this.container);
        Function3 function3 = this.merge;
        Object fallback = this.defaultValue;
        String stored = this.container.getString(this.key);
        if (stored != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            // Resolves the Json bound with the Unit.INSTANCE tag on each call, so the format is
            // not kept between reads.
            StringFormat format = (Json) DependencyResolver.unwrap(ServiceLocator.resolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                Object decoded = format.decodeFromString(DependencyResolver.serializer(format.getSerializersModule(), Reflection.typeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), stored);
                if (decoded == null) {
                    value = fallback;
                } else {
                    value = decoded;
                }
            } catch (SerializationException exception) {
                FeatureUtils.logError(ServiceLocator.resolver().logger(), LogFormatter.format(companion, c_2.a("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                throw exception;
            }
        } else {
            value = fallback;
        }
        // The arguments go in the order substitutor, default, read value. With
        // PermissionsMergeKeepNew the result is the read value, so a missing entry yields the
        // default itself.
        return function3.invoke(substitutor, fallback, value);
    }
}
