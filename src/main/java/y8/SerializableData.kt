package y8

/** Another name of layoutdata.EncodedLayoutData. */
interface SerializableData<T> : layoutdata.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
