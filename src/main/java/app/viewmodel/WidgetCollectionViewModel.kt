package app.viewmodel

import androidx.lifecycle.ViewModel
import app.util.ServiceLocator
import resolver.ResourceProvider
import resolver.WidgetResolver

/** Keeps the widgets of a widget collection page, resolved once, across the page's views. */
class WidgetCollectionViewModel : ViewModel() {
    /** The page's widgets as the widget resolver resolved them; null until they are. */
    var items: List<Any>? = null

    /** Resolves each widget of the collection (the widget resolver). */
    val conditionSetProvider: ResourceProvider by lazy { ServiceLocator.get<WidgetResolver>() }
}
