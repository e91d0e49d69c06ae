/*
 * Factory function that builds a BarcodeViewModel from a binding resolver and its arguments. Both
 * parameters are only checked for null; the storage substitutor is fetched from the global service
 * locator with Unit as qualifier and no arguments. The single shared INSTANCE is the binder the
 * module hands to the provider.
 */
package eventpass;

import app.binding.ArgumentsHolder;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.resolution.BindingResolver;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeViewModelBinder extends Lambda implements Function2 {
   public static final BarcodeViewModelBinder INSTANCE = new BarcodeViewModelBinder();

   public BarcodeViewModelBinder() {
      super(2);
   }

   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver $this$bindViewModel = (BindingResolver)receiver;
      ArgumentsHolder it = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter($this$bindViewModel, "$this$bindViewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new BarcodeViewModel((LocalStorageUrlSubstitutor)DependencyResolver.resolve(ServiceLocator.resolver().get(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
   }
}
