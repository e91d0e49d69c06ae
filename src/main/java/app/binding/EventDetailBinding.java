/*
 * Holds the views of an event detail screen under a ConstraintLayout root, with nothing looked up
 * here: the caller finds every view and passes it in. Two regions arrive as nested bindings,
 * scheduleItem and stageBinding, so their children are reached through those objects rather than
 * as fields here. The text, image, list, scroll, price and date views are plain references set
 * once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import androidx.viewbinding.ViewBinding;

public final class EventDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final AppCompatImageView iconView;

    public final ProgressBar progressBar;

    /**
     * A ScheduleItemBinding whose own kind decides which view types its Object fields hold.
     */
    public final ScheduleItemBinding scheduleItem;

    public final MaterialTextView headerTitle;

    public final RecyclerView recyclerView;

    public final ScrollView scrollView;

    public final View divider;

    /**
     * A ConstraintLayout Group, whose visibility is applied to every view it references, so those
     * views can be shown or hidden in one call.
     */
    public final Group group;

    public final ImageView imageView;

    public final MaterialTextView descriptionView;

    public final StageBinding stageBinding;

    public final MaterialTextView priceView;

    public final MaterialTextView dateView;

    public final WidgetCollectionView widgetCollection;

    public final NavigateBackButton backButton;

    public final NavigateCloseButton closeButton;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * No null checks are made, so a null argument is stored as is and surfaces only when its field
     * is used.
     */
    public EventDetailBinding(ConstraintLayout root, MaterialTextView titleView, MaterialTextView subtitleView, AppCompatImageView iconView, ConstraintLayout layout, ProgressBar progressBar, ScheduleItemBinding scheduleItem, MaterialTextView headerTitle, RecyclerView recyclerView, ScrollView scrollView, View divider, Group group, ImageView imageView, MaterialTextView descriptionView, StageBinding stageBinding, MaterialTextView priceView, MaterialTextView dateView, WidgetCollectionView widgetCollection, NavigateBackButton backButton, NavigateCloseButton closeButton) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.scheduleItem = scheduleItem;
        this.headerTitle = headerTitle;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.group = group;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.stageBinding = stageBinding;
        this.priceView = priceView;
        this.dateView = dateView;
        this.widgetCollection = widgetCollection;
        this.backButton = backButton;
        this.closeButton = closeButton;
    }
}
