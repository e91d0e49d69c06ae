/*
 * Places feature layouts into a host fragment's containers through default methods, each of which
 * delegates to the nested helpers. Two managers are involved. getFragmentManager is supplied by
 * the implementer and is what addLayout uses. getRootFragmentManager is the host's child manager
 * and is where container-based operations go. Presenting runs in stages: find the root host in
 * RootViewState, wait until it is added and its child manager holds a fragment, put a new
 * FeatureLayoutFragment wrapper on the root's back stack, then place the layout inside that
 * wrapper once it attaches. Transactions are committed, not executed now, so their effects appear
 * asynchronously.
 */
package app.features;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;

import app.fragment.ReplaceBackStackAwareLambda;
import app.rootview.RootViewState;
import app.ui.fragment.BaseFragmentKt;
import app.ui.fragment.FragmentHelpers;
import app.util.ColorResolverKt;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.ServiceLocator;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Host that places feature layouts into fragment containers. The helpers cast the host to
 * Fragment, so implementations must extend it.
 */
public interface FeatureLayoutHost<T extends Fragment> {
    /**
     * Adds the layout without a container view or back-stack entry; see addLayoutFragment.
     */
    default void addLayout(Fragment layout) {
        FeatureLayoutHelpers.addLayoutFragment(this, layout);
    }

    int getContainerId();

    FragmentManager getFragmentManager();

    /**
     * Places the layout under the root host published in RootViewState, not in this host's
     * container.
     */
    default void presentLayout(Fragment layout) {
        FeatureLayoutHelpers.presentLayoutWhenReady(this, layout);
    }

    default void pushLayout(Fragment layout) {
        FeatureLayoutHelpers.pushLayoutAnimated(this, layout);
    }

    /**
     * Places the layout into this host's container through ColorResolverKt.addLayoutToContainer,
     * waiting for the host to be added first.
     */
    default void popLayout(Fragment layout) {
        FeatureLayoutHelpers.popLayoutWhenReady(this, layout);
    }

    /**
     * Removes through the child manager, which holds layouts placed by pushLayout, popLayout and
     * replaceLayout. Layouts added by addLayout live in getFragmentManager instead.
     */
    default void removeLayout(Fragment layout) {
        getRootFragmentManager().beginTransaction().remove(layout).commit();
    }

    default void replaceLayout(Fragment origin, Fragment layout) {
        FeatureLayoutHelpers.replaceBackStackAware(this, origin, layout);
    }

    /**
     * Requires the host to be a Fragment; every container-based operation uses this manager.
     */
    default FragmentManager getRootFragmentManager() {
        return FeatureLayoutHelpers.getChildFragmentManagerOf(this);
    }

    final class FeatureLayoutHelpers {
        public static <T extends Fragment> void presentLayoutWhenReady(FeatureLayoutHost<T> featureLayoutHost, Fragment layout) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            Objects.requireNonNull(RootViewState.Companion);
            // Only the flow's current value is read, so a host published later does not retry this
            // call. A value that is not a FeatureLayoutHost, including null, ends the call without
            // adding anything.
            Object value = RootViewState.fragmentFlow.getValue();
            Fragment rootFragment = null;
            FeatureLayoutHost rootViewStateHost = null;
            if (value instanceof FeatureLayoutHost) {
                rootViewStateHost = (FeatureLayoutHost) value;
            }
            if (rootViewStateHost != null) {
                if (rootViewStateHost instanceof Fragment) {
                    rootFragment = (Fragment) rootViewStateHost;
                }
                // A root host that is not a Fragment, or not yet added, defers the add until
                // some fragment attaches to that host's manager.
                if (rootFragment != null && rootFragment.isAdded()) {
                    addLayoutWhenRootReady(featureLayoutHost, rootViewStateHost, layout);
                } else {
                    FeatureLayoutHost rootHost = rootViewStateHost;
                    // Waits for the root host to attach before adding the layout.
                    final class AddWhenRootAttached extends Lambda implements Function0 {
                        AddWhenRootAttached() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            addLayoutWhenRootReady(featureLayoutHost, rootHost, layout);
                            return Unit.INSTANCE;
                        }
                    }
                    FragmentOnAttachListener onAttachListener = FragmentHelpers.createOnAttachListener(new AddWhenRootAttached());
                    rootViewStateHost.getFragmentManager().addFragmentOnAttachListener(onAttachListener);
                }
            }
        }

        public static <T extends Fragment> void addLayoutFragment(FeatureLayoutHost<T> featureLayoutHost, Fragment baseFragment) {
            Intrinsics.checkNotNullParameter(baseFragment, "layout");
            // Uses the implementer's manager and adds with only a tag, so the layout gets no
            // container view and no back-stack entry.
            FragmentManager fragmentManager = featureLayoutHost.getFragmentManager();
            // The fragment's description doubles as the transaction tag.
            String key = BaseFragmentKt.describeFragment(baseFragment);
            Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
            Intrinsics.checkNotNullParameter(key, "key");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // When the fresh transaction disallows back-stack use, nothing is added. The empty
            // transaction is still committed, and the log line still reports the layout.
            if (transaction.isAddToBackStackAllowed()) {
                // Enter decelerates in; return and exit accelerate out along the same edge.
                Slide slide = new Slide(80);
                slide.setInterpolator(new DecelerateInterpolator());
                Slide slide2 = new Slide(80);
                slide2.setInterpolator(new AccelerateInterpolator());
                baseFragment.setEnterTransition(slide);
                baseFragment.setReturnTransition(slide2);
                baseFragment.setExitTransition(slide2);
                transaction.add(baseFragment, key);
            }
            transaction.commit();
            FeatureUtils.logDebug(ServiceLocator.get().getLogger(), "Feature present: " + BaseFragmentKt.describeFragment(baseFragment), null, null, new Object[0], 6);
        }

        public static <T extends Fragment> void addLayoutWhenRootReady(FeatureLayoutHost<T> featureLayoutHost, FeatureLayoutHost<?> featureLayoutHost2, Fragment baseFragment) {
            // Readiness means the root's child manager already holds at least one fragment. An
            // empty list means the root's content is not in place yet, so the add waits for the
            // first attach there.
            List<Fragment> fragments = featureLayoutHost2.getRootFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "rootNavigationFragment.n…FragmentManager.fragments");
            if (!fragments.isEmpty()) {
                addLayoutToRoot(baseFragment, featureLayoutHost2);
            } else {
                // Waits for the root fragment manager to get its first fragment.
                final class AddToRootWhenAttached extends Lambda implements Function0 {
                    AddToRootWhenAttached() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        addLayoutToRoot(baseFragment, featureLayoutHost2);
                        return Unit.INSTANCE;
                    }
                }
                FragmentOnAttachListener onAttachListener = FragmentHelpers.createOnAttachListener(new AddToRootWhenAttached());
                featureLayoutHost2.getRootFragmentManager().addFragmentOnAttachListener(onAttachListener);
            }
        }

        public static void addLayoutToRoot(Fragment baseFragment, FeatureLayoutHost<?> featureLayoutHost) {
            // A new wrapper is created per presentation. The layout itself goes inside it later,
            // through PresentedFragmentAttachCallback.
            FeatureLayoutFragment featureLayoutFragment = new FeatureLayoutFragment();
            // The holder lets the callback reach and unregister itself. Its element is filled
            // before registration, so it is never empty when the callback fires.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            objectRef.element = new PresentedFragmentAttachCallback(featureLayoutFragment, objectRef, baseFragment);
            FragmentManager rootFragmentManager = featureLayoutHost.getRootFragmentManager();
            int containerId = featureLayoutHost.getContainerId();
            // The tag comes from the layout while the back-stack name comes from the wrapper.
            // Looking up the layout's description as a tag therefore finds the wrapper.
            String key = BaseFragmentKt.describeFragment(baseFragment);
            Intrinsics.checkNotNullParameter(rootFragmentManager, "<this>");
            Intrinsics.checkNotNullParameter(key, "key");
            FragmentTransaction transaction = rootFragmentManager.beginTransaction();
            if (transaction.isAddToBackStackAllowed()) {
                Slide slide = new Slide(80);
                slide.setInterpolator(new DecelerateInterpolator());
                Slide slide2 = new Slide(80);
                slide2.setInterpolator(new AccelerateInterpolator());
                featureLayoutFragment.setEnterTransition(slide);
                featureLayoutFragment.setReturnTransition(slide2);
                Fade fade = new Fade(2);
                fade.setInterpolator(new DecelerateInterpolator());
                featureLayoutFragment.setExitTransition(fade);
                // Zero is rejected only inside this branch, after the transitions are set. It
                // throws before anything is committed.
                if (containerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                // Replace removes whatever the root container held, and the back-stack entry lets
                // a back press bring it back.
                transaction.replace(containerId, featureLayoutFragment, key);
                transaction.addToBackStack(BaseFragmentKt.describeFragment(featureLayoutFragment));
            }
            transaction.commit();
            FeatureUtils.logDebug(ServiceLocator.get().getLogger(), "Feature present: " + BaseFragmentKt.describeFragment(featureLayoutFragment), null, null, new Object[0], 6);
            // Registered after the commit, on the wrapper's parent manager, where the wrapper's
            // own attach is reported.
            FragmentManager parentFragmentManager = featureLayoutFragment.getParentFragmentManager();
            FragmentOnAttachListener fragmentOnAttachListener = (FragmentOnAttachListener) objectRef.element;
            parentFragmentManager.addFragmentOnAttachListener(fragmentOnAttachListener);
        }

        public static <T extends Fragment> void pushLayoutAnimated(FeatureLayoutHost<T> featureLayoutHost, Fragment baseFragment) {
            Intrinsics.checkNotNullParameter(baseFragment, "layout");
            // Works in this host's child manager and container: the current layout is replaced by
            // the new one, with a back-stack entry and no tag.
            FragmentManager rootFragmentManager = featureLayoutHost.getRootFragmentManager();
            int containerId = featureLayoutHost.getContainerId();
            Intrinsics.checkNotNullParameter(rootFragmentManager, "<this>");
            FragmentTransaction transaction = rootFragmentManager.beginTransaction();
            if (transaction.isAddToBackStackAllowed()) {
                // Unlike the present transitions, the exit slide here uses a different edge from
                // the enter and return slides.
                Slide slide = new Slide(8388613);
                slide.setInterpolator(new DecelerateInterpolator());
                Slide slide2 = new Slide(8388613);
                slide2.setInterpolator(new AccelerateInterpolator());
                baseFragment.setEnterTransition(slide);
                baseFragment.setReturnTransition(slide2);
                Slide slide3 = new Slide(8388611);
                slide3.setInterpolator(new DecelerateInterpolator());
                baseFragment.setExitTransition(slide3);
                transaction.replace(containerId, baseFragment);
                transaction.addToBackStack(BaseFragmentKt.describeFragment(baseFragment));
            }
            transaction.commit();
            FeatureUtils.logDebug(ServiceLocator.get().getLogger(), "Feature push: " + BaseFragmentKt.describeFragment(baseFragment), null, null, new Object[0], 6);
        }

        public static <T extends Fragment> void popLayoutWhenReady(FeatureLayoutHost<T> featureLayoutHost, Fragment layout) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            // Casts the host to Fragment. The isAdded check decides between placing now and
            // waiting for an attach on the host's getFragmentManager.
            if (((Fragment) featureLayoutHost).isAdded()) {
                ColorResolverKt.addLayoutToContainer(featureLayoutHost.getRootFragmentManager(), featureLayoutHost.getContainerId(), layout);
            } else {
                // Waits for the host to attach before placing the layout.
                final class PlaceWhenAttached extends Lambda implements Function0 {
                    PlaceWhenAttached() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        ColorResolverKt.addLayoutToContainer(featureLayoutHost.getRootFragmentManager(), featureLayoutHost.getContainerId(), layout);
                        return Unit.INSTANCE;
                    }
                }
                FragmentOnAttachListener onAttachListener = FragmentHelpers.createOnAttachListener(new PlaceWhenAttached());
                featureLayoutHost.getFragmentManager().addFragmentOnAttachListener(onAttachListener);
            }
        }

        public static <T extends Fragment> void replaceBackStackAware(FeatureLayoutHost<T> featureLayoutHost, Fragment origin, Fragment addedLayout) {
            Intrinsics.checkNotNullParameter(origin, "origin");
            Intrinsics.checkNotNullParameter(addedLayout, "addedLayout");
            FragmentManager rootFragmentManager = featureLayoutHost.getRootFragmentManager();
            int containerId = featureLayoutHost.getContainerId();
            Intrinsics.checkNotNullParameter(rootFragmentManager, "<this>");
            // Read now, at call time, and passed to the coroutine, so it sees the back-stack state
            // as it was here even if the stack changes before it runs.
            boolean hasBackStack = rootFragmentManager.getBackStackEntryCount() > 0;
            // Runs in the added layout's scope. The log line below does not wait for the
            // replacement.
            BuildersKt.launch(DependencyResolver.scopeOf(addedLayout), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplaceBackStackAwareLambda(rootFragmentManager, origin, hasBackStack, addedLayout, containerId, null));
            FeatureUtils.logDebug(ServiceLocator.get().getLogger(), "Feature replaceBackStackAware: " + BaseFragmentKt.describeFragment(addedLayout), null, null, new Object[0], 6);
        }

        /**
         * Casts the host to Fragment and throws ClassCastException for any other
         * implementation.
         */
        public static <T extends Fragment> FragmentManager getChildFragmentManagerOf(FeatureLayoutHost<T> featureLayoutHost) {
            FragmentManager childFragmentManager = ((Fragment) featureLayoutHost).getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this as T).childFragmentManager");
            return childFragmentManager;
        }

        /**
         * Same cast as getChildFragmentManagerOf, but returns the manager that holds the host
         * itself.
         */
        public static <T extends Fragment> FragmentManager getParentFragmentManagerOf(FeatureLayoutHost<T> featureLayoutHost) {
            return ((Fragment) featureLayoutHost).getParentFragmentManager();
        }
    }
}
