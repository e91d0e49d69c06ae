/*
 * Exposes AppTheme's colour set as a static field for Java callers.
 */
package app.theme

/** The theme's colours under the name the locations list reads them by. */
object ThemeHolder {
    @JvmField
    val colors = app.recipe.di.AppTheme.colors
}
