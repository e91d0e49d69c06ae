/*
 * Extends layout.EncodedLayoutData without adding members, so code here can name or implement it;
 * the companion inherits everything from the layoutdata companion class.
 */
package encoding

/** Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData, the bound of the config holders). */
interface EncodedLayoutData<T> : layout.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()

    /** The same interface under the name the project switching data implements it by. */
    interface SerializableDefaults<T> : EncodedLayoutData<T>
}
