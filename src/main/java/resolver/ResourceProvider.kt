/*
 * The widget is typed Any, so implementations cast it themselves.
 */
package resolver

/**
 * Turns a widget of a widget collection (a WidgetCollectionConfiguration.Instance.WidgetInfo) into
 * what is shown for it; null when nothing is.
 */
interface ResourceProvider {
    fun resolve(widget: Any): Any?
}
