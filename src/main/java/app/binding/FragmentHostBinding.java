/*
 * Binds a layout that hosts fragments, whose root is either a plain FrameLayout or a
 * FragmentContainerView, chosen by kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    public final Object containerLayout;

    public final Object fragmentContainer;

    // Selects which layout this binding wraps and so the type of its root view
    public final int kind;

    /**
     * For any kind but 0 the containerLayout passed in must be a FragmentContainerView, or the
     * cast throws ClassCastException.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (FrameLayout)containerLayout;
            default: return (FragmentContainerView)containerLayout;
        }
    }

    public FragmentHostBinding(FrameLayout containerLayout, View fragmentContainer, int kind) {
        this.kind = kind;
        this.containerLayout = containerLayout;
        this.fragmentContainer = fragmentContainer;
    }
}
