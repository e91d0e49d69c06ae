/*
 * Binds a header layout whose ConstraintLayout root holds an image and title and subtitle text
 * views; getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView imageView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are stored without null checks, so a missing view shows up only when its field is
     * read.
     */
    public HeaderBinding(ConstraintLayout root, AppCompatImageView imageView, View view, MaterialTextView titleView, MaterialTextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
