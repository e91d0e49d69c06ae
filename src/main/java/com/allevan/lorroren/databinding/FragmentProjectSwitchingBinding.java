/*
 * Holds the project switching page's label and progress bar, found once by id. inflate is the only
 * way to build the binding, and it leaves attaching the root to the caller.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.starwarscelebration.R;

/** The views of the project switching page (layout fragment_project_switching). */
public final class FragmentProjectSwitchingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView projectSwitchingLabelView;
    public final ProgressBar projectSwitchingProgressBar;

    private FragmentProjectSwitchingBinding(LinearLayout root) {
        this.root = root;
        this.projectSwitchingLabelView = root.findViewById(R.id.project_switching_label_view);
        this.projectSwitchingProgressBar = root.findViewById(R.id.project_switching_progress_bar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentProjectSwitchingBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and its XML layout params are ignored;
        // a root other than a LinearLayout throws ClassCastException.
        return new FragmentProjectSwitchingBinding((LinearLayout) inflater.inflate(R.layout.fragment_project_switching, null, false));
    }
}
