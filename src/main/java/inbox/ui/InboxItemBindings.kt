/*
 * View bindings for the inbox list's two row kinds. Each inflates its layout, casts the root to
 * that layout's root type, and looks up its child views once in the constructor, so every view is
 * found a single time and then reused by whoever holds the binding.
 */
package inbox.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.allevan.starwarscelebration.R
import com.google.android.material.textview.MaterialTextView

/** A notification's row (layout inbox_notification_item): title, text, time and the arrow. */
class InboxNotificationBinding private constructor(val frameLayout: FrameLayout) : ViewBinding {
    /**
     * requireNotNull throws IllegalArgumentException when the layout lacks an id, so a missing
     * view fails when the row is made, not when it is filled.
     */
    val tertiaryView: MaterialTextView = requireNotNull(frameLayout.findViewById<MaterialTextView>(R.id.inbox_item_title))
    /**
     * By the ids looked up, tertiaryView holds the title, titleView the body text and subtitleView
     * the time.
     */
    val titleView: MaterialTextView = requireNotNull(frameLayout.findViewById<MaterialTextView>(R.id.inbox_item_text))
    val subtitleView: MaterialTextView = requireNotNull(frameLayout.findViewById<MaterialTextView>(R.id.inbox_item_time))
    val secondaryView: AppCompatImageView = requireNotNull(frameLayout.findViewById<AppCompatImageView>(R.id.inbox_item_arrow))

    override fun getRoot(): View = frameLayout

    companion object {
        /**
         * With attach true, inflate adds the row to parent and returns parent, so the cast holds
         * only when parent is of the root's type. With attach false, it returns the row itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            InboxNotificationBinding(inflater.inflate(R.layout.inbox_notification_item, parent, attach) as FrameLayout)
    }
}

/** A day's header row (layout inbox_header_item): the separator and the day. */
class InboxHeaderBinding private constructor(val container: LinearLayout) : ViewBinding {
    val icon: ImageView = requireNotNull(container.findViewById<ImageView>(R.id.inbox_header_separator))
    val text: MaterialTextView = requireNotNull(container.findViewById<MaterialTextView>(R.id.inbox_header_text))

    override fun getRoot(): View = container

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            InboxHeaderBinding(inflater.inflate(R.layout.inbox_header_item, parent, attach) as LinearLayout)
    }
}
