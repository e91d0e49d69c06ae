/*
 * Calls data.SerializableFiles.writeToPath with the same config and file, adding no checks or
 * handling.
 */
package serialdata;

import java.io.File;

/** data.SerializableFiles under the name the assets recipe's writer refers to. */
public final class SerializableFiles {
    private SerializableFiles() {
    }

    public static void writeToPath(layoutdata.EncodedLayoutData<?> config, File file) {
        data.SerializableFiles.writeToPath(config, file);
    }
}
