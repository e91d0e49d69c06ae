/*
 * A CoordinatorLayout that hosts a collapsing app bar inflated from a view binding and styles it.
 * On construction it reads the title and colors from layout attributes, with palette colors as
 * fallbacks, and passes each through its setter before adding the app bar as a child. The internal
 * setters and setFont restyle that same binding later.
 */
package com.allevan.lorroren.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import app.util.ServiceLocator
import textstyle.TextStyleRepository
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.use
import app.util.ColorParser
import com.allevan.lorroren.R
import app.ui.bindings.AppBarBinding
import app.recipe.di.ColorPalette
import textstyle.TextStyle
import textstyle.TopBarTextStyle

public class CoordinatorCollapsingToolbarLayout(
  context: Context,
  attrs: AttributeSet?,
) : CoordinatorLayout(context, attrs, 0) {

  @JvmField val layoutInflater: LayoutInflater = LayoutInflater.from(context)

  /**
   * Declared before the init block so the delegate exists when init's setters first use it.
   * Because attachToRoot is false, the app bar is added only by addView in init.
   */
  val collapsingToolbarBinding: AppBarBinding by lazy { AppBarBinding.inflate(layoutInflater, this, false) }

  init {
    // With no attribute set, no title or colors are applied here, and only the app bar is added.
    attrs?.let {
      context
        .theme
        .obtainStyledAttributes(it, R.styleable.CoordinatorCollapsingToolbarLayout, 0, 0)
        .use { typedArray ->
          // Attribute indices: 0 title, 1 toolbar background color, 2 toolbar text color
          title = typedArray.getString(0)
          // getColor returns the palette fallback when the attribute is unset, so the toolbar
          // still receives a color.
          toolbarBackgroundColor = typedArray.getColor(
            1,
            ColorParser.toColorInt(ColorPalette.instance.scheme.leadsBackground),
          )
          toolbarTextColor = typedArray.getColor(
            2,
            ColorParser.toColorInt(ColorPalette.instance.scheme.toolbarText),
          )
        }
    }

    addView(collapsingToolbarBinding.appBar)
  }

  @set:JvmName("setToolbarBackgroundColor\$lorroren_release")
  internal var toolbarBackgroundColor: Int
    get() = ColorParser.toColorInt(ColorPalette.instance.scheme.leadsBackground)
    set(backgroundColor) {
      with(collapsingToolbarBinding) {
        // The scrim gets the same color, so the collapsed bar matches the secondary app bar.
        secondaryAppBar.setBackgroundColor(backgroundColor)
        collapsingToolbar.setContentScrimColor(backgroundColor)
      }
    }

  @set:JvmName("setToolbarTextColor\$lorroren_release")
  internal var toolbarTextColor: Int
    get() = ColorParser.toColorInt(ColorPalette.instance.scheme.toolbarText)
    set(textColor) {
      with(collapsingToolbarBinding.collapsingToolbar) {
        // Both title states share one color.
        setCollapsedTitleTextColor(textColor)
        setExpandedTitleColor(textColor)
      }
    }

  @set:JvmName("setTitle\$lorroren_release")
  internal var title: String? = null
    set(value) {
      field = value
      collapsingToolbarBinding.collapsingToolbar.title = field
    }

  @JvmName("setFont\$lorroren_release")
  internal fun setFont(topBarTextStyle: TopBarTextStyle) {
    val collapsingToolbar = collapsingToolbarBinding.collapsingToolbar

    topBarTextStyle.textStyles.styleFor("large", TextStyle.TextStyleName.largeTitle).run {
      // The size is in sp and is turned into pixels through the display metrics, so 20sp at a
      // scaled density of 3 gives 60px. The typeface comes from the TextStyleRepository found by
      // the ServiceLocator.
      collapsingToolbar.setExpandedTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics))
      collapsingToolbar.setExpandedTitleTypeface(ServiceLocator.get<TextStyleRepository>().resolveTypeface(this))
    }

    // The "normal" style sizes and sets the typeface of the collapsed title the same way.
    topBarTextStyle.textStyles.styleFor("normal", TextStyle.TextStyleName.titleS).run {
      collapsingToolbar.setCollapsedTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics))
      collapsingToolbar.setCollapsedTitleTypeface(ServiceLocator.get<TextStyleRepository>().resolveTypeface(this))
    }
  }
}
