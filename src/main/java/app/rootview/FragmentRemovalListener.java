/*
 * One-shot attach listener. When the watched FeatureLayoutContainer itself is attached, it
 * unregisters the listener held in the shared ObjectRef and then asks the container to pop its
 * layout when ready, passing the fragment waiting to be shown. The listener to remove is read from
 * the ObjectRef at attach time, so whoever registers it can fill that reference after
 * construction.
 */
package app.rootview;

import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.features.FeatureLayoutContainer;
import app.features.FeatureLayoutHelpers;

import java.util.Objects;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class FragmentRemovalListener implements FragmentOnAttachListener {
    public final FeatureLayoutContainer $this_apply;
    public final ObjectRef $this_run;
    public final Fragment $toShow;

    public FragmentRemovalListener(FeatureLayoutContainer featureLayoutContainer, ObjectRef objectRef, Fragment fragment) {
        this.$this_apply = featureLayoutContainer;
        this.$this_run = objectRef;
        this.$toShow = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment f) {
        // An identity check: attach events for any other fragment are ignored and leave the
        // listener registered.
        if (f == this.$this_apply) {
            // Unregister this listener before showing the pending fragment
            FragmentOnAttachListener listener = (FragmentOnAttachListener) this.$this_run.element;
            // An empty reference skips the removal; the pop below still runs.
            if (listener != null) {
                fm.removeFragmentOnAttachListener(listener);
            }
            FeatureLayoutContainer featureLayoutContainer = this.$this_apply;
            Objects.requireNonNull(featureLayoutContainer);
            Fragment toShow = this.$toShow;
            // Removal happens before the pop, so the removed listener no longer sees later attach
            // events.
            FeatureLayoutHelpers.DefaultImpls.popLayoutWhenReady(featureLayoutContainer, toShow);
        }
    }
}
