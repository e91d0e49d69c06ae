/*
 * Runs a block once, on the first fragment attach the listener sees. Before running the block, it
 * unregisters the listener held in the shared ObjectRef from the fragment manager.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.jvm.functions.Function0;

import internal.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

public final class DetachAfterAttachListener implements FragmentOnAttachListener {
    /**
     * Shared holder whose element is read at each call rather than at construction, so it can be
     * filled after this object exists.
     */
    public final ObjectRef onAttachListener;
    public final Function0 block;

    public DetachAfterAttachListener(ObjectRef objectRef, Function0 function0) {
        this.onAttachListener = objectRef;
        this.block = function0;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        ObjectRef onAttachListener = this.onAttachListener;
        Function0 block = this.block;
        Intrinsics.checkNotNullParameter(onAttachListener, "$onAttachListener");
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(fragment, "<anonymous parameter 1>");
        // Unregister the one-shot listener before running the block
        FragmentOnAttachListener listener = (FragmentOnAttachListener) onAttachListener.element;
        // With the element still null, nothing is removed and the block runs anyway.
        if (listener != null) {
            fragmentManager.removeFragmentOnAttachListener(listener);
        }
        block.invoke();
    }
}
