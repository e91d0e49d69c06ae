/*
 * Sets up a toolbar with a tinted back icon, an optional styled title and a menu whose items
 * forward clicks to MenuFeature handlers. Two entry forms feed the full setupToolbar. One turns
 * each entry of an id-to-listener map into a MenuFeature, and the other decodes a bit mask: mask
 * 96 sets both bits, which drops the title and forces actions, while mask 0 passes both values
 * through. The full form inflates the menu before it tints items or attaches listeners, because it
 * looks each item up by id.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.forEach
import app.recipe.di.ToolbarColors
import app.ui.bind.dp
import app.util.ServiceLocator
import app.util.resolveColor
import com.allevan.starwarscelebration.R
import feature.MenuFeature
import textstyle.TextStyle.TextStyleName
import textstyle.TextStyleConfig
import toolbar.ToolbarMenuClickListener
import toolbar.ToolbarWithBackButton

class CustomBackButtonToolbar(context: Context, attrs: AttributeSet?) : ToolbarWithBackButton(context, attrs) {

    companion object {

        const val DEFAULT_FLAGS = 0

        /** The compiled call's form that takes the menu's items as a map of item id to listener. */
        @JvmStatic
        @JvmName("setupToolbar\$default")
        fun setupToolbarWithItems(
            toolbar: CustomBackButtonToolbar,
            topBarColor: ToolbarColors,
            @MenuRes menuRes: Int,
            onClickListener: View.OnClickListener?,
            menuItems: Map<Int, Toolbar.OnMenuItemClickListener>,
            title: String?,
            showAsActionAlways: Boolean,
            textStyle: TextStyleConfig?,
            mask: Int,
        ) = setupToolbar(toolbar, topBarColor, menuRes, onClickListener, menuItems.map { MenuFeature(it.key, it.value) }.toSet(), title, showAsActionAlways, textStyle, mask)

        /** The form the toolbar controllers call, with the default-argument mask of the compiled call (bit 32: no title, bit 64: every item shown as an action). */
        @JvmStatic
        fun setupToolbar(
            toolbar: CustomBackButtonToolbar,
            topBarColor: ToolbarColors,
            @MenuRes menuRes: Int,
            onClickListener: View.OnClickListener?,
            menuFeatures: Set<MenuFeature>,
            title: String?,
            showAsActionAlways: Boolean,
            textStyle: TextStyleConfig?,
            mask: Int,
        ) = setupToolbar(toolbar, topBarColor, menuRes, onClickListener, menuFeatures, if (mask and 32 != 0) null else title, mask and 64 != 0 || showAsActionAlways, textStyle)

        fun setupToolbar(
            toolbar: CustomBackButtonToolbar,
            topBarColor: ToolbarColors,
            @MenuRes menuRes: Int,
            onClickListener: View.OnClickListener?,
            menuFeatures: Set<MenuFeature>,
            title: String? = null,
            showAsActionAlways: Boolean = true,
            textStyle: TextStyleConfig? = null
        ) {

            // The back icon takes topBarColor.iconTint, the same tint later applied to the menu
            // item icons.
            val close = AppCompatResources.getDrawable(toolbar.context, R.drawable.ic_back)

            toolbar.elevation = 4.dp.toFloat()
            toolbar.setBackgroundColor(topBarColor.backgroundColor)

            close?.setTint(topBarColor.iconTint)

            // With a null title, the title text, its style and its colour are all left as they
            // were.
            if (title != null) {
                toolbar.setTitle(title)

                // The title view is found by matching a child TextView's text to the title, so
                // this must run after setTitle. If no child matches, the style is skipped.
                if (textStyle != null)
                    toolbar.children
                        .find {
                            (it as? TextView)?.text == title
                        }?.let {
                            (it as? TextView)
                        }?.let {
                            ServiceLocator.applyTextStyle(it, textStyle.styles.resolve("normal", TextStyleName.titleS))
                        }

                // The colour stored under "title" is resolved against the app context, with
                // fallbackTitleColor passed as the fallback.
                toolbar.setTitleTextColor(
                    resolveColor(
                        ServiceLocator.appContext(),
                        topBarColor.colorFor("title"),
                        topBarColor.fallbackTitleColor
                    )
                )
            }

            toolbar.navigationIcon = close
            // The lambda wrapper makes a null onClickListener harmless, because the click then
            // does nothing.
            toolbar.setNavigationOnClickListener { onClickListener?.onClick(it) }

            toolbar.inflateMenu(menuRes)

            // When set, every inflated item is forced to show as an action, whatever the menu
            // resource declares.
            if (showAsActionAlways)
                toolbar.menu.forEach { menu ->
                    menu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }

            // Features whose id matches no inflated item are skipped. Each matched item gets the
            // icon tint and a click listener built from its feature.
            menuFeatures.forEach { feature ->
                toolbar.menu
                    .findItem(feature.id.toInt())
                    ?.also { menuItem ->
                        menuItem.icon?.setTint(topBarColor.iconTint)
                        menuItem.setOnMenuItemClickListener(ToolbarMenuClickListener(feature))
                    }
            }
        }
    }
}
