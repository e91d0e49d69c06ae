/*
 * Its companion extends layoutdata's EncodedLayoutDataCompanion, so companion calls under this
 * name act as they do there.
 */
package encoded

/** Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData, the bound of the config holders). */
interface EncodedLayoutData<T> : app.data.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
