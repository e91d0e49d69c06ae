/*
 * writeToPath replaces the file's whole content with the encoded text; @JvmStatic lets Java call
 * it without INSTANCE.
 */
package data

import java.io.File

/** Writes a recipe's configuration into its file, as JSON. */
object EncodedLayoutWriter {
    @JvmStatic
    fun writeToPath(data: layout.EncodedLayoutData<*>, file: File) = file.writeText(data.encodeToString())
}
