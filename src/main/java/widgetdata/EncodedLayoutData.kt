package widgetdata

/** Another name of layoutdata.EncodedLayoutData, for the widget parameters of any type that widget layouts bind. */
typealias EncodedLayoutData = layoutdata.EncodedLayoutData<*>
