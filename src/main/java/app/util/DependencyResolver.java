/*
 * Every resolution alias ends in unwrap, every serializer alias in kotlinx.serialization's
 * serializer lookup, and the rest are one-call helpers for streams, files and lifecycle scopes.
 */
package app.util;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import app.container.BindingKey;
import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Unwraps what a resolver returns, under the several names callers use, and the other helpers
 * callers reach through this class.
 */
public final class DependencyResolver {
    private DependencyResolver() {
    }

    /**
     * The value of a resolution (the Pair of key and value a resolver returns); throws naming the
     * key when nothing is bound under it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(Object resolution) {
        // The argument must be a Pair: anything else throws ClassCastException here, and a null
        // argument throws NullPointerException at getSecond.
        Pair<BindingKey, ?> pair = (Pair<BindingKey, ?>) resolution;
        if (pair.getSecond() == null) {
            throw new IllegalStateException("Nothing is bound for " + pair.getFirst());
        }
        // The cast to T is unchecked under erasure, so a wrong type surfaces as ClassCastException
        // where the caller uses the value.
        return (T) pair.getSecond();
    }

    /**
     * Same as unwrap, like the six methods after it.
     */
    public static <T> T resolve(Object resolution) {
        return unwrap(resolution);
    }

    public static <T> T get(Object resolution) {
        return unwrap(resolution);
    }

    public static <T> T requireValue(Object resolution) {
        return unwrap(resolution);
    }

    public static <T> T requireResolved(Object resolution) {
        return unwrap(resolution);
    }

    public static <T> T instantiate(Object resolution) {
        return unwrap(resolution);
    }

    public static <T> T getValue(Object resolution) {
        return unwrap(resolution);
    }

    public static <T> T cast(Object resolution) {
        return unwrap(resolution);
    }

    /** The serializer of the type in the module. */
    public static KSerializer<Object> serializer(SerializersModule module, KType type) {
        // Throws kotlinx.serialization's SerializationException when neither the module nor the
        // built-ins have a serializer for the type.
        return SerializersKt.serializer(module, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> KSerializer<T> serializerFor(SerializersModule module, KType type) {
        // The double cast only retypes the result; nothing is checked at run time.
        return (KSerializer<T>) (KSerializer<?>) serializer(module, type);
    }

    /**
     * Same as serializer, as are parameterized and adapter.
     */
    public static KSerializer<Object> serializerOf(SerializersModule module, KType type) {
        return serializer(module, type);
    }

    public static KSerializer<Object> parameterized(SerializersModule module, KType type) {
        return serializer(module, type);
    }

    public static KSerializer<Object> adapter(SerializersModule module, KType type) {
        return serializer(module, type);
    }

    /** Closes the stream, keeping the first failure when the block already failed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static long copyTo(InputStream in, OutputStream out, int bufferSize) {
        // Returns the number of bytes copied; neither stream is closed.
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    public static Path toPath(File file) {
        // Throws InvalidPathException when the file's path cannot form a Path.
        return file.toPath();
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
