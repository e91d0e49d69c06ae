/*
 * Looks up each widget's provider in the service locator, using the widget key as the tag. It
 * decodes the widget's parameters with that provider and wraps the result in a WidgetItem.
 * createAdapter gives the adapter this resolver together with the items.
 */
package resolver

import androidx.fragment.app.Fragment
import app.dependency.ArgumentsHolder
import app.logging.LogLevel
import app.util.ServiceLocator
import app.widgets.factory.WidgetProvider
import app.widgetcollection.WidgetAdapter
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import widget.WidgetException

/**
 * The widget resolver the widget module binds: widget types are the WidgetProviders registered
 * under their keys. A widget of an unknown type, or whose parameters are missing or don't decode,
 * is logged and left out.
 */
class ResourceProviderImpl : widgets.WidgetResolver, resources.ResourceProvider {
    /**
     * The key is the lookup tag and no arguments are passed; second is the value half of the
     * returned pair, and it is null when nothing is bound.
     */
    override fun providerOf(key: WidgetKey): WidgetProvider? =
        ServiceLocator.resolve(WidgetProvider::class, key, ArgumentsHolder()).second

    override fun resolve(widget: Any): Any? {
        // A widget that is not a WidgetInfo throws ClassCastException here instead of returning
        // null.
        val info = widget as WidgetInfo
        val provider = providerOf(info.key)
        if (provider == null) {
            ServiceLocator.current().logger.log(LogLevel.WARN, "No widget is registered for ${info.key}", null, null)
            return null
        }
        return try {
            WidgetCollectionView.WidgetItem(info.key, provider.decode(info.params), info.conditionSet)
        } catch (e: WidgetException) {
            ServiceLocator.current().logger.log(LogLevel.WARN, "Widget ${info.key} left out: ${e.message}", null, e)
            null
        }
    }

    /**
     * The given items are copied into the adapter's own list after it is built.
     */
    override fun createAdapter(
        items: List<WidgetCollectionView.ListItem>,
        fragmentManager: Fragment,
        screenName: String,
    ) = WidgetAdapter(this, fragmentManager, screenName).also { it.items.addAll(items) }
}
