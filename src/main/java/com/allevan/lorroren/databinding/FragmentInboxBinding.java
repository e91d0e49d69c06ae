/*
 * Holds the inbox layout's views, found by id once when inflate builds the binding; the caller
 * adds getRoot() to its container. The list and the empty view, with its image, title and
 * subtitle, are both here, and the screen's code decides which of them shows.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.starwarscelebration.R;

/** The views of the inbox's screen (layout fragment_inbox). */
public final class FragmentInboxBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomBackButtonToolbar inboxBackCloseButtonToolbar;
    public final RecyclerView inboxRecyclerView;
    public final LinearLayout inboxEmptyView;
    public final ImageView inboxEmptyViewImage;
    public final TextView inboxEmptyViewTitle;
    public final TextView inboxEmptyViewSubtitle;

    /**
     * findViewById gives null for an id the layout lacks, so any field can be null if its view is
     * removed from the XML.
     */
    private FragmentInboxBinding(LinearLayout root) {
        this.root = root;
        this.inboxBackCloseButtonToolbar = root.findViewById(R.id.inbox_back_close_button_toolbar);
        this.inboxRecyclerView = root.findViewById(R.id.inbox_recycler_view);
        this.inboxEmptyView = root.findViewById(R.id.inbox_empty_view);
        this.inboxEmptyViewImage = root.findViewById(R.id.inbox_empty_view_image);
        this.inboxEmptyViewTitle = root.findViewById(R.id.inbox_empty_view_title);
        this.inboxEmptyViewSubtitle = root.findViewById(R.id.inbox_empty_view_subtitle);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentInboxBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are ignored, and the cast
        // throws if the root is not a LinearLayout.
        return new FragmentInboxBinding((LinearLayout) inflater.inflate(R.layout.fragment_inbox, null, false));
    }
}
