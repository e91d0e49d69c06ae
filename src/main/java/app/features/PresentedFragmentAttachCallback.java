/*
 * One-shot attach listener set up by addLayoutToRoot. It waits for the FeatureLayoutFragment
 * wrapper to attach, then unregisters itself and places the presented layout inside that wrapper.
 * The wrapper is passed as the host, so the layout lands in the wrapper's own container and child
 * manager.
 */
package app.features;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.features.FeatureLayoutHost.FeatureLayoutHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PresentedFragmentAttachCallback implements FragmentOnAttachListener {
    public final Fragment $layout;
    /**
     * Holds this same callback, filled in by addLayoutToRoot, so the callback can remove itself
     * from the manager.
     */
    public final Ref.ObjectRef<FragmentOnAttachListener> $onAttachListener;
    public final FeatureLayoutFragment $presentedFragment;

    public PresentedFragmentAttachCallback(FeatureLayoutFragment featureLayoutFragment, Ref.ObjectRef<FragmentOnAttachListener> objectRef, Fragment baseFragment) {
        this.$presentedFragment = featureLayoutFragment;
        this.$onAttachListener = objectRef;
        this.$layout = baseFragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        FeatureLayoutFragment featureLayoutFragment = this.$presentedFragment;
        Ref.ObjectRef<FragmentOnAttachListener> objectRef = this.$onAttachListener;
        Fragment baseFragment = this.$layout;
        Intrinsics.checkNotNullParameter(featureLayoutFragment, "$presentedFragment");
        Intrinsics.checkNotNullParameter(objectRef, "$onAttachListener");
        Intrinsics.checkNotNullParameter(baseFragment, "$layout");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // An identity match: attaches of any other fragment are ignored and leave the listener
        // registered. Removing it before placing means a later attach cannot place the layout a
        // second time.
        if (fragment == featureLayoutFragment) {
            FragmentOnAttachListener listener = objectRef.element;
            if (listener != null) {
                fm.removeFragmentOnAttachListener(listener);
            }
            FeatureLayoutHelpers.popLayoutWhenReady(featureLayoutFragment, baseFragment);
        }
    }
}
