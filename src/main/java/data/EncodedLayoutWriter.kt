package data

import java.io.File

/** Writes a recipe's decoded config back to a file, as the recipes' writer references name it. */
object EncodedLayoutWriter {
    @JvmStatic
    fun writeToPath(data: layoutdata.EncodedLayoutData<*>, file: File) = file.writeText(data.encodeToString())
}
