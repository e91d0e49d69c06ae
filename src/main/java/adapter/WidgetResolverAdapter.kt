package adapter

import androidx.lifecycle.ViewModel
import resolver.WidgetResolver

/** A view model that keeps the widget resolver for the screen that shows widget collections. */
class WidgetResolverAdapter(@JvmField val widgetResolver: WidgetResolver) : ViewModel()
