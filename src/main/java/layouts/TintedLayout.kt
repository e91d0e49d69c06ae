/*
 * Binds the views of the badges layout by id and hands them out as fields. Binding is the only way
 * to build the class, since the constructor is private.
 */
package layouts

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.allevan.starwarscelebration.R

/** The views of R.layout.badges_fragment: a tinted background image behind the top of the content (the badges' grid). */
class TintedLayout private constructor(
    @JvmField val root: FrameLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val content: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Throws ClassCastException if the view is not a FrameLayout, and requireViewById throws
         * IllegalArgumentException if either id is missing.
         */
        @JvmStatic
        fun bind(view: View): TintedLayout = TintedLayout(
            view as FrameLayout,
            view.requireViewById(R.id.badges_background),
            view.requireViewById(R.id.badges_grid),
        )
    }
}
