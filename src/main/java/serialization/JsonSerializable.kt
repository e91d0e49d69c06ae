/*
 * Adds no members; its companion extends the shared companion class, so those functions are
 * reachable under this name.
 */
package serialization

/** Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData, the bound of the config holders). */
interface JsonSerializable<T> : layout.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
