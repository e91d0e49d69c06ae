/*
 * Holds a root view, a RecyclerView list and a MaterialTextView set once by the constructor;
 * getRoot hands back the root given there, which may be any View type.
 */
package app.ui.bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    public final View root;
    public final RecyclerView list;
    public final MaterialTextView text;

    public RecyclerTextBinding(
        final View rootView,
        final RecyclerView list,
        final MaterialTextView text
    ) {
        this.root = rootView;
        this.list = list;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
