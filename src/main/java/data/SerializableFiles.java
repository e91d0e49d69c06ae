/*
 * Calls Kotlin's File.writeText from Java, naming UTF-8 explicitly and replacing any existing
 * content; the private constructor keeps the class static-only.
 */
package data;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Writes serializable data to a file as its JSON text (the recipes' process step). */
public final class SerializableFiles {
    private SerializableFiles() {
    }

    public static void writeToPath(layoutdata.EncodedLayoutData<?> data, File file) {
        FilesKt.writeText(file, data.toJsonString(), Charsets.UTF_8);
    }
}
