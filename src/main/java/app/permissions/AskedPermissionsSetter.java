package app.permissions;

import androidx.fragment.app.t_2;

import functions.Function1;

import java.util.Arrays;
import java.util.Set;

import json.JsonDecoder;

import jvm.Lambda;
import jvm.Reflection;

import lang.Unit;

import app.localstorage.LocalStorageHelper;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import parameters.ArgumentsHolder;

import reflect.KTypeProjection;

import serialization.SerializerProvider;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

/**
 * Writes a value as a set of strings under key in container.
 */
public final class AskedPermissionsSetter extends Lambda implements Function1 {
    public final StorageBackend container;
    public final PropertyOwnerKey key;

    public AskedPermissionsSetter(StorageBackend container, PropertyOwnerKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        // Resolved on every call with the qualifier "localStorage", and the serializers module is
        // taken from it.
        SerializerProvider format = (SerializerProvider) DependencyResolver.unwrap(ServiceLocator.resolver().resolve(Reflection.getOrCreateKotlinClass(JsonDecoder.class), "localStorage", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        t_2 module = format.getSerializersModule();
        // String as the element type and Set as the container give Set<String>, the type the
        // reader decodes. The value itself is not checked here.
        LocalStorageHelper.writeValue(String.class, KTypeProjection.Companion, Set.class, module, format, value, this.container, this.key);
        return Unit.INSTANCE;
    }
}
