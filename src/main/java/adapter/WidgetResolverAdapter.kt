package adapter

import androidx.lifecycle.h0_2
import resolver.WidgetResolver

/** A view model that keeps the widget resolver for the screen that shows widget collections. */
class WidgetResolverAdapter(@JvmField val widgetResolver: WidgetResolver) : h0_2()
