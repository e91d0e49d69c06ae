/*
 * Shows a collection header image that fills the row's width and takes its height from the
 * header's ratio. bind stores the ratio and starts loading the image, and the next measure pass
 * uses that ratio. Until a positive ratio is bound, the view measures as a plain image view.
 */
package com.allevan.lorroren.widgets.ui.header

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import bind.loadImage
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.HeaderInfo
import com.allevan.starwarscelebration.R

/** The header of a widget collection: its image from the content, full width, at the header's ratio (width / height). */
class WidgetCollectionHeaderView(context: Context) : AppCompatImageView(context) {

    private var ratio = 0f

    init {
        id = R.id.widgetCollectionHeader
        scaleType = ScaleType.CENTER_CROP
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(info: HeaderInfo) {
        ratio = info.ratio
        loadImage(info.imageName)
        // Makes a view that was already measured with an older ratio measure again.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio <= 0f) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is the width divided by the ratio, truncated. For example, a 1080 px width at
        // ratio 1.5 gives 720 px. The parent's height spec is ignored.
        setMeasuredDimension(width, (width / ratio).toInt())
    }
}
