/*
 * Empty-state view for the schedule: a title and subtitle styled from the theme's emptySchedule
 * colors and typography, with an optional downloaded image as the view's background. init inflates
 * the binding into this LinearLayout and styles both texts once. Callers then set the texts with
 * setContent and start image loading with loadBackgroundImage, passing a scope that owns the
 * loading coroutine. Images arrive from ImageService as a flow, and each emitted drawable replaces
 * the background while that scope is active.
 */
package com.allevan.event.scheduleItem.ui.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import colors.ColorSection
import databinding.ViewEmptyScheduleBinding
import textstyle.TextStyle
import theme.AppTheme
import typography.Typography
import util.applyTextStyle
import util.resolveColor
import util.serviceLocator
import app.util.ServiceLocator
import image.download.ImageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmptyScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Public so callers can reach the inflated child views; it is assigned once in init before any
     * styling.
     */
    val binding: ViewEmptyScheduleBinding

    init {
        binding = ViewEmptyScheduleBinding.inflate(LayoutInflater.from(context), this, true)

        with(binding) {
            // Inside run, colorKeys resolves against the emptySchedule color section, while the
            // paired defaults come from ColorSection.defaults().
            AppTheme.colors.emptySchedule.run {
                val textStyles = Typography.styles.emptySchedule

                tvEmptyScheduleTitle.run {
                    setTextColor(
                        resolveColor(
                            serviceLocator(),
                            colorKeys("title"),
                            ColorSection.defaults().emptySchedule.title
                        )
                    )
                    applyTextStyle(textStyles.style("title", TextStyle.Name.titleL))
                }

                tvEmptyScheduleSubtitle.run {
                    setTextColor(
                        resolveColor(
                            serviceLocator(),
                            colorKeys("subtitle"),
                            ColorSection.defaults().emptySchedule.subtitle
                        )
                    )
                    applyTextStyle(textStyles.style("subtitle", TextStyle.Name.bodyM))
                }
            }
        }
    }

    /** Shows the empty state's title and subtitle. */
    fun setContent(title: String, subtitle: String) {
        binding.tvEmptyScheduleTitle.text = title
        binding.tvEmptyScheduleSubtitle.text = subtitle
    }

    /** Shows the content image [imageName] behind the texts, once loaded (none for null). */
    fun loadBackgroundImage(imageName: String?, scope: CoroutineScope) {
        // Clearing first means a null name leaves no background, and a new name shows none until
        // its image arrives.
        background = null
        imageName ?: return
        // Collection lasts as long as the given scope; nothing here cancels a collector launched
        // by an earlier call.
        scope.launch {
            // Every drawable the flow emits becomes the background, so a later emission replaces
            // an earlier one.
            ServiceLocator.get<ImageService>().observeDrawable(imageName, true, null).collect { background = it }
        }
    }
}
