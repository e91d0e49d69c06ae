/*
 * Binds the reminder settings layout. inflate builds the layout without a parent, and the
 * constructor looks up the title, subtitle and radio group by id once, for the fragment to use.
 */
package com.allevan.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.starwarscelebration.R;

/** The views of the reminder settings sheet (layout reminders_fragment). */
public final class RemindersFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView remindersTitle;
    public final TextView remindersSubtitle;
    public final RadioGroup remindersRadioGroup;

    private RemindersFragmentBinding(LinearLayout root) {
        this.root = root;
        this.remindersTitle = root.findViewById(R.id.reminders_title);
        this.remindersSubtitle = root.findViewById(R.id.reminders_subtitle);
        this.remindersRadioGroup = root.findViewById(R.id.reminders_radio_group);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RemindersFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied until the caller adds
        // it to a container; the cast requires the layout's root to be a LinearLayout.
        return new RemindersFragmentBinding((LinearLayout) inflater.inflate(R.layout.reminders_fragment, null, false));
    }
}
