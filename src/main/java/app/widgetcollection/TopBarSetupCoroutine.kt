/*
 * Builds the fragment's toolbar from the top bar in its layout data. Right buttons become menu
 * items, and the first left image button becomes the logo. Drawables are fetched by suspending
 * until the resource service's flow emits its first value, so this must run in a coroutine.
 * Tapping a menu item with an onTap logs a TopBarTapEvent and then navigates to that item's
 * action.
 */
package app.widgetcollection

import app.analytics.events.TopBarTapEvent
import app.recipe.di.AppTheme
import app.util.BundleUtils
import app.util.ServiceLocator
import com.allevan.lorroren.topbar.TopBarButton
import kotlinx.coroutines.flow.first

/** Adds the top bar buttons to the toolbar and shows the first left image button as logo. */
private suspend fun WidgetCollectionFragment.setupTopBar() {
    // Each button's position in rightButtons is used as its menu index, so skipped button kinds
    // still use up an index. A null top bar or null list adds no items.
    getLayoutData(this).topBar?.rightButtons?.let { buttons ->
        buttons.forEachIndexed { index, widget ->
            when (widget) {
                is TopBarButton.ImageButton -> {
                    // The drawable is loaded without colorizing. For tinted buttons, the tint
                    // color is passed to addMenuItem instead.
                    val item = rcService
                        .observeDrawable(widget.url, colorize = false)
                        .first()

                    toolbarController?.addMenuItem(
                        ServiceLocator.localize(c9Service, widget.titleKey),
                        item,
                        if (widget.tinted) AppTheme.colors.tintColor else null,
                        index
                    ) {
                        // A button without onTap still gets a menu item, but tapping it does
                        // nothing.
                        widget.onTap?.let {
                            BundleUtils.trackEvent(ServiceLocator.analyticsListener(), TopBarTapEvent(it.analytics?.itemName))
                            fdService.navigate(
                                action = it.action,
                                host = this,
                            )
                        }
                    }
                }
                is TopBarButton.TextButton -> {
                    // Text buttons get no icon or tint, and their label comes from localizeKey
                    // rather than localize.
                    toolbarController?.addMenuItem(
                        ServiceLocator.localizeKey(c9Service, widget.text),
                        null,
                        null,
                        index
                    ) {
                        widget.onTap?.let {
                            BundleUtils.trackEvent(ServiceLocator.analyticsListener(), TopBarTapEvent(it.analytics?.itemName))
                            fdService.navigate(
                                action = it.action,
                                host = this,
                            )
                        }
                    }
                }
                else -> { }
            }
        }
    }

    getLayoutData(this).topBar?.leftButtons?.filterIsInstance<TopBarButton.ImageButton>()?.firstOrNull()?.let { button ->
        val item = rcService
            .observeDrawable(button.url, colorize = false)
            .first()
            ?.apply {
                if (button.tinted) {
                    setTint(AppTheme.colors.tintColor.argb)
                }
            }

        // If the first drawable emitted is null, no logo is set. A missing localized title becomes
        // an empty string.
        if (item != null) {
            toolbarController?.setLogo(
                item,
                ServiceLocator.localize(c9Service, button.titleKey).orEmpty()
            )
        }
    }
}

/** Sets up the top bar of the fragment's layout data (the form the fragment calls). */
@JvmName("setupTopBarOf")
internal suspend fun setupTopBar(context: WidgetCollectionFragment) = context.setupTopBar()
