package widgets

/** The widget resolver under the name the location detail's view model takes it by (ResourceProviderImpl). */
interface WidgetResolver : resolver.WidgetResolver
