/*
 * Registers ImageService with the container as a provider binding, built by ImageServiceFactory.
 */
package image.download;

import app.di2.Assembly;

import kotlin.Unit;

import app.container.BindingType;

import kotlin.jvm.internal.Intrinsics;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

public final class ImageServiceModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) {
        // Only null-checks the resolver; this module has nothing else to verify.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Binds under Unit as qualifier, the same qualifier ImageServiceFactory uses for its own
        // lookups.
        registrar.bindProvider(Reflection.getOrCreateKotlinClass(ImageService.class), BindingType.PROVIDER, Unit.INSTANCE, ImageServiceFactory.INSTANCE);
    }
}
