/*
 * Holds the views of a content screen: a ConstraintLayout root with a back-button toolbar, an
 * icon, title and subtitle texts, a progress bar, a list and a constraint Group. All are set once
 * by the constructor from views the caller has already found, and getRoot returns the outer
 * layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    /**
     * A constraint Group; setting its visibility applies to all the views it references.
     */
    public final Group group;
    public final AppCompatImageView icon;
    public final RecyclerView list;
    public final MaterialTextView title;
    public final ConstraintLayout root;
    public final MaterialTextView subtitle;
    public final CustomBackButtonToolbar toolbar;
    public final ProgressBar progress;

    public ContentBinding(
        final ConstraintLayout rootView,
        final CustomBackButtonToolbar toolbar,
        final Group group,
        final AppCompatImageView icon,
        final MaterialTextView title,
        final MaterialTextView subtitle,
        final ProgressBar progress,
        final RecyclerView list
    ) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.group = group;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
