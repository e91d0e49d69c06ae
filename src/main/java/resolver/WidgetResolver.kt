package resolver

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.widgets.factory.WidgetProvider
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView

/**
 * Turns the widgets of a collection into what a widget collection view shows: each widget whose
 * type is registered and whose parameters decode becomes a WidgetItem ([resolve]); the list of
 * them becomes the view's adapter.
 */
interface WidgetResolver : ResourceProvider {
    /** The provider registered for the widget type, null when none is. */
    fun providerOf(key: WidgetKey): WidgetProvider?

    /** The adapter that shows [items] in order, each tap handled from [fragmentManager], tracked under [screenName]. */
    fun createAdapter(
        items: List<WidgetCollectionView.ListItem>,
        fragmentManager: Fragment,
        screenName: String,
    ): RecyclerView.Adapter<*>
}
