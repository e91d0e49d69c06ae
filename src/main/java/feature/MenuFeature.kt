package feature

import androidx.appcompat.widget.Toolbar

/** A toolbar menu item's id with the listener of its clicks. */
typealias MenuFeature = runtime.Pair<Int, Toolbar.OnMenuItemClickListener>

val MenuFeature.id: Int get() = t
