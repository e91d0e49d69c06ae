/*
 * Singleton two-argument function that writes a CoreConfiguration to a file as its encoded string
 * in UTF-8.
 */
package app.core;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import com.allevan.core.recipe.CoreConfiguration;

import data.SerializableFiles;

import kotlin.jvm.functions.Function2;

import internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.Unit;

public final class CoreConfigWriter extends FunctionReferenceImpl implements Function2 {
    public static final CoreConfigWriter INSTANCE = new CoreConfigWriter();

    public CoreConfigWriter() {
        // Arity 2; the reference metadata names SerializableFiles.writeToPath, but invoke does the
        // write itself.
        super(2, SerializableFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both arguments must be non-null, p1 must be a CoreConfiguration and p2 a File, or the
        // casts below throw.
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        // writeText replaces any existing contents of the file.
        FilesKt.writeText((File) p2, ((CoreConfiguration) p1).encodeToString(), Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}
