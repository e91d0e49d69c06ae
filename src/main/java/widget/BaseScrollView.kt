package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A vertical scroll view that layouts can inflate (the timeline's rows of stages). */
open class BaseScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
