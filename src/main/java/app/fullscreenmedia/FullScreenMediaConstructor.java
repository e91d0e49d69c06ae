/*
 * Function-reference singleton for the one-argument FullScreenMediaFeature constructor; each call
 * returns a new feature wrapping the given ImageService.
 */
package app.fullscreenmedia;

import kotlin.jvm.functions.Function1;

import image.download.ImageService;

import kotlin.jvm.internal.Intrinsics;

import runtime.FunctionReference;

public final class FullScreenMediaConstructor extends FunctionReference implements Function1 {
    public static final FullScreenMediaConstructor INSTANCE = new FullScreenMediaConstructor();

    @Override
    public Object invoke(Object p0) {
        ImageService p02 = (ImageService) p0;
        // A null service fails this check before any feature is built.
        Intrinsics.checkNotNullParameter(p02, "p0");
        return new FullScreenMediaFeature(p02);
    }

    public FullScreenMediaConstructor() {
        // Arity 1 matches the single ImageService parameter checked in invoke.
        super(1, FullScreenMediaFeature.class, "<init>", "<init>(Lcom/allevan/lorroren/imageservice/ImageService;)V", 0);
    }
}
