/*
 * Provider registered for BarcodeViewModel: each invoke builds a new view model. It fetches the
 * storage substitutor from the global service locator rather than from the resolver passed in,
 * which, like the arguments, is only checked for null.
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

public final class BarcodeViewModelProvider extends Lambda implements Function2 {
   public BarcodeViewModelProvider(Function2 binder) {
      super(2);
   }

   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver $this$bindProvider = (BindingResolver)receiver;
      ArgumentsHolder params = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
      Intrinsics.checkNotNullParameter(params, "params");
      // Looked up by type, with Unit as qualifier and an empty argument list.
      return new BarcodeViewModel((LocalStorageUrlSubstitutor)DependencyResolver.resolve(ServiceLocator.resolver().get(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
   }
}
