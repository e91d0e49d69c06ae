/*
 * Builds a ConcreteImageService when the dependency container asks for an ImageService. Given a
 * resolver and an arguments holder, it looks up an AssetsSource, AssetsEnvironment, Context,
 * AssetsRecipe and Localizer by class and passes them to the constructor. The single INSTANCE is
 * the provider that ImageServiceModule registers.
 */
package image.download;

import android.content.Context;

import app.assets.download.AssetsEnvironment;
import app.assets.download.AssetsSource;

import app.assets.AssetsRecipe;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import localization.Localizer;

import kotlin.reflect.KClass;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.DependencyResolver;

public final class ImageServiceFactory extends Lambda implements Function2 {
    public static final ImageServiceFactory INSTANCE = new ImageServiceFactory();

    public ImageServiceFactory() {
        // Arity 2 matches invoke's resolver and arguments-holder parameters.
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BindingResolver provider = (BindingResolver) p1;
        ArgumentsHolder it = (ArgumentsHolder) p2;
        // Both arguments are null-checked before any dependency is resolved.
        Intrinsics.checkNotNullParameter(provider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        BindingResolver resolver = provider;
        KClass sourceClass = Reflection.getOrCreateKotlinClass(AssetsSource.class);
        Object[] args = new Object[0];
        // Each dependency is looked up with Unit as qualifier and an empty argument list. Only the
        // Context's Resources are kept, and every call builds a new service.
        return new ConcreteImageService((AssetsSource) DependencyResolver.resolve(resolver.resolveBinding(sourceClass, Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(args, args.length)))), (AssetsEnvironment) DependencyResolver.resolve(resolver.resolveBinding(Reflection.getOrCreateKotlinClass(AssetsEnvironment.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), ((Context) DependencyResolver.resolve(resolver.resolveBinding(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))))).getResources(), (AssetsRecipe) DependencyResolver.resolve(resolver.resolveBinding(Reflection.getOrCreateKotlinClass(AssetsRecipe.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), (Localizer) DependencyResolver.resolve(resolver.resolveBinding(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
