/*
 * Reads the holder's current configuration on every call and caches nothing, so a lookup made
 * after new content is applied sees the new collections.
 */
package resolver

import app.widgetcollection3.WidgetCollectionConfigurationHolder
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import settings.SettingsRepository

/** The widget collections of the applied content, by name; null while no content is applied or when the name is unknown. */
open class WidgetCollectionResolver(private val holder: WidgetCollectionConfigurationHolder) : SettingsRepository {
    override fun findInstance(name: String): WidgetCollectionConfiguration.Instance? =
        holder.configuration.value?.instances?.get(name)
}
