/*
 * Declares a lookup of a widget collection instance by name.
 */
package settings

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration

/** Finds a widget collection of the content by its name (the widget collection resolver under the name the features take it by). */
interface SettingsRepository {
    /**
     * Nullable result, so callers must handle a name that has no matching instance.
     */
    fun findInstance(name: String): WidgetCollectionConfiguration.Instance?
}
