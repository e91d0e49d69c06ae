/*
 * Provider function that builds a FullScreenMediaFeature on demand. Given the resolver and an
 * arguments holder, it looks up an ImageService and passes the unwrapped instance to
 * FullScreenMediaConstructor.INSTANCE, which does the construction.
 */
package app.fullscreenmedia;

import app.util.DependencyResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import image.download.ImageService;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FullScreenMediaBinding extends Lambda implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$provider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$provider, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ImageService is looked up with the Unit qualifier rather than a string name, and
        // with an empty argument list, so the resolver needs an unnamed ImageService binding.
        return FullScreenMediaConstructor.INSTANCE.invoke(DependencyResolver.unwrap($this$provider.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }

    public FullScreenMediaBinding(Function1 $receiver) {
        super(2);
    }
}
