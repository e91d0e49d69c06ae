package app.layout

/** The layout data a fragment is built from and restored from (its JSON). */
typealias LayoutData = layout.EncodedLayoutData<*>
