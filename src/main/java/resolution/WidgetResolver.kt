package resolution

/** The widget resolver under the name the widget collection view resolves it by. */
typealias WidgetResolver = resolver.WidgetResolver
