package feature

import androidx.appcompat.widget.Toolbar

/** A menu item a toolbar handles itself: the item's id with its click listener. */
typealias MenuFeature = runtime.Pair<Int, Toolbar.OnMenuItemClickListener>
