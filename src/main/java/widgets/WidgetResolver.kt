package widgets

/** The widget resolver under the name the location detail's view model and the activities list take it by (ResourceProviderImpl). */
interface WidgetResolver : resolver.WidgetResolver, resources.ResourceProvider
