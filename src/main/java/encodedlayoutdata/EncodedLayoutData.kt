package encodedlayoutdata

/** Another name of layoutdata.EncodedLayoutData. */
interface EncodedLayoutData<T> : layoutdata.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
