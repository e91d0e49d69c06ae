/*
 * Inflates R.layout.detail_layout_fragment detached from its parent and resolves every view once
 * through requireViewById. That call throws IllegalArgumentException for a missing id, so a layout
 * edit that drops or renames one fails at inflation. The three stage views are grouped in
 * StageViews. DetailLayoutFragment builds this binding in onCreateView and drops it in
 * onDestroyView.
 */
package detaillayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.starwarscelebration.R
import com.google.android.material.textview.MaterialTextView

/** The views of R.layout.detail_layout_fragment, the layout of the event detail screens. */
class DetailLayoutBinding private constructor(
    private val rootView: FrameLayout,
    val loadingView: ProgressBar,
    val contentView: NestedScrollView,
    val photoView: ImageView,
    val titleView: MaterialTextView,
    val subtitleView: MaterialTextView,
    /** The one time slot's views (R.layout.schedule_item), bound by ScheduleItemBinder. */
    val detailScheduleItemView: View,
    val detailStageView: StageViews,
    val descriptionView: MaterialTextView,
    val scheduleList: RecyclerView,
    val detailWidgetCollectionView: WidgetCollectionView,
) : ViewBinding {

    /**
     * Returns FrameLayout rather than ViewBinding's View, so callers need no cast.
     */
    override fun getRoot(): FrameLayout = rootView

    /** The stage that all of an activity's time slots share, shown once. */
    class StageViews(val root: LinearLayout, val stageName: MaterialTextView, val stageMapPin: ImageView)

    companion object {
        /**
         * The only way to build a binding, since the constructor is private.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DetailLayoutBinding {
            // attachToRoot is false, so parent only supplies layout params and the caller attaches
            // the root itself.
            val root = inflater.inflate(R.layout.detail_layout_fragment, parent, false) as FrameLayout
            // Arguments follow the constructor's order, and ids differ from property names
            // (detailPhoto feeds photoView), so match by id when editing.
            return DetailLayoutBinding(
                root,
                root.requireViewById<ProgressBar>(R.id.detailLoadingView),
                root.requireViewById<NestedScrollView>(R.id.detailContentView),
                root.requireViewById<ImageView>(R.id.detailPhoto),
                root.requireViewById<MaterialTextView>(R.id.detailTitle),
                root.requireViewById<MaterialTextView>(R.id.detailSubtitle),
                root.requireViewById<View>(R.id.detailScheduleItemView),
                StageViews(
                    root.requireViewById<LinearLayout>(R.id.detailStageView),
                    root.requireViewById<MaterialTextView>(R.id.detailStageName),
                    root.requireViewById<ImageView>(R.id.detailStageMapPin),
                ),
                root.requireViewById<MaterialTextView>(R.id.detailDescription),
                root.requireViewById<RecyclerView>(R.id.detailScheduleList),
                root.requireViewById<WidgetCollectionView>(R.id.detailWidgetCollectionView),
            )
        }
    }
}
