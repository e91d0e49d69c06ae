package y8

import java.io.File

/** Writes serializable data to a file as its JSON text (the writer the links recipe refers to). */
object SerializableFiles {
    @JvmStatic
    fun writeToPath(data: layoutdata.EncodedLayoutData<*>, file: File) = file.writeText(data.serialize())
}
