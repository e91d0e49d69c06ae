/*
 * Its companion is layoutdata's EncodedLayoutDataCompanion, so companion calls made through this
 * name behave the same as there.
 */
package encodedlayoutdata

/**
 * Another name of app.util.EncodedLayoutData: the data that implements it gives its serializer as
 * a property (registration params and layout data).
 */
interface EncodedLayoutData<T> : app.util.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
