package encoding

/** Another name of layoutdata.EncodedLayoutData. */
interface EncodedLayoutData<T> : layoutdata.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()

    /** The same interface under the name the project switching data implements it by. */
    interface SerializableDefaults<T> : EncodedLayoutData<T>
}
