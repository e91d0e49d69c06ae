/*
 * Reacts to fragments being attached to the main activity's FragmentManager. Each call first
 * unregisters whatever listener the shared ref holds. Only when the listener is marked primary and
 * the fragment is a FeatureFragment does it go further: it publishes that fragment to the
 * activity's view model and to RootViewState, gives RootViewState a fresh back-press dispatcher,
 * and hides the root binding view.
 */
package app.main;

import android.view.View;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.binding.ArgumentsHolder;
import app.features.FeatureFragment;
import app.rootview.RootViewState;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAttachListener implements FragmentOnAttachListener {
   /**
    * Holder for the listener to unregister on attach; if it holds null, nothing is removed.
    */
   public final ObjectRef onAttachListener;
   /**
    * When false, each attach only does the unregistering and publishes nothing.
    */
   public final boolean isPrimary;
   public final KibaMainActivity activity;

   public FragmentAttachListener(ObjectRef onAttachListener, boolean isPrimary, KibaMainActivity activity) {
      super();
      this.onAttachListener = onAttachListener;
      this.isPrimary = isPrimary;
      this.activity = activity;
   }

   /** The one-shot listener KibaMainActivity adds: its ref holds the listener itself, so it removes itself on the first attach. */
   public FragmentAttachListener(KibaMainActivity activity, boolean isPrimary) {
      this(new ObjectRef(), isPrimary, activity);
      this.onAttachListener.element = this;
   }

   @Override
   public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
      ObjectRef listenerRef = this.onAttachListener;
      boolean primary = this.isPrimary;
      KibaMainActivity mainActivity = this.activity;
      Intrinsics.checkNotNullParameter(listenerRef, "$onAttachListener");
      Intrinsics.checkNotNullParameter(mainActivity, "this$0");
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      FragmentOnAttachListener previousListener = (FragmentOnAttachListener)listenerRef.element;
      if(previousListener != null) {
         fragmentManager.removeFragmentOnAttachListener(previousListener);
      }

      // A fragment that is not a feature fragment also returns here after the listener was already
      // removed, so the first attach of any other fragment ends a one-shot listener without
      // publishing anything.
      if(!(fragment instanceof FeatureFragment) || !primary) {
         return;
      }

      ((MutableStateFlow)mainActivity.getViewModel().currentFragment).setValue(fragment);
      RootViewState rootViewState = (RootViewState)DependencyResolver.resolve(ServiceLocator.resolver().get(Reflection.getOrCreateKotlinClass(RootViewState.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
      ((MutableStateFlow)RootViewState.currentFragment).setValue(fragment);
      // A new dispatcher is set on each primary feature attach, so callbacks added to the previous
      // one are not on the new one.
      RootViewState.backPressedDispatcher = new OnBackPressedDispatcher();
      // The root binding view is hidden once a feature fragment is attached.
      mainActivity.getBinding().root.setVisibility(View.GONE);
   }
}
