/*
 * Supplies one of two lazily computed objects, chosen by a mode fixed at construction. Mode 0
 * produces an owner and returns its view model store. Other modes wrap the held FactoryHolder in a
 * new factory.
 */
package app.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.factory.FactoryHolder;

import kotlin.jvm.functions.Function0;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreOrFactory extends Lambda implements Function0 {
    /**
     * In mode 0, receiver must be a Function0 producing a ViewModelStoreOwner. Any other mode
     * needs a FactoryHolder, or the cast throws ClassCastException.
     */
    public final int mode;
    public final Object receiver;

    public ViewModelStoreOrFactory(Object obj, int i) {
        super(0);
        this.mode = i;
        this.receiver = obj;
    }

    @Override
    public Object invoke() {
        // Mode 0 yields the produced owner's view model store, any other mode a factory for the held object
        switch (this.mode) {
            case 0:
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.receiver).invoke()).getViewModelStore();
                // Throws if the owner hands back a null store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            default:
                return new FactoryHolder.Factory<>((FactoryHolder) this.receiver);
        }
    }
}
