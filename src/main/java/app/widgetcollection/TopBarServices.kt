/*
 * Supplies the top bar setup with what it reaches through a widget collection fragment: drawables
 * of content images, the localization service, the navigator and the layout data. Each getter
 * builds or resolves its value again on every access, so nothing is cached between calls.
 */
package app.widgetcollection

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.util.ServiceLocator
import bind.contentImageBitmap
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.WidgetCollectionLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import localization.LocalizationService
import navigation.Navigator

/** The drawables of the content's images, by name (nothing is fetched: an image the content lacks is null). */
internal class ContentDrawables(private val resources: Resources) {
    /**
     * Emits one value and then completes: the decoded content image as a drawable, or null when
     * the content has no readable image of that name.
     */
    fun observeDrawable(url: String, colorize: Boolean): Flow<Drawable?> =
        flowOf(contentImageBitmap(url)?.let { BitmapDrawable(resources, it) })
}

/** The services the top bar setup reaches through the fragment. */
internal val WidgetCollectionFragment.rcService: ContentDrawables get() = ContentDrawables(resources)

internal val WidgetCollectionFragment.c9Service: LocalizationService get() = ServiceLocator.get()

internal val WidgetCollectionFragment.fdService: Navigator get() = navigationService

internal fun getLayoutData(fragment: WidgetCollectionFragment): WidgetCollectionLayoutData = fragment.layoutData

/** Follows the route of a tapped top bar button from [host]. */
internal fun Navigator.navigate(action: Route, host: Fragment) = navigate(action, host, true)
