/*
 * Function reference to the DefaultTextStyleRepository constructor: invoke casts its single
 * argument to AssetsEnvironment, null-checks it and builds the repository.
 */
package textstyle;

import app.assets.download.AssetsEnvironment;

import kotlin.jvm.functions.Function1;

import jvminternal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple factory method
 */
public final class AssetsRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; it holds no state, so every caller can use it.
     */
    public static final AssetsRepositoryFactory INSTANCE = new AssetsRepositoryFactory();

    @Override
    public Object invoke(Object argument) {
        AssetsEnvironment assetsManager = (AssetsEnvironment)argument;
        Intrinsics.checkNotNullParameter(assetsManager, "p0");
        return new DefaultTextStyleRepository(assetsManager);
    }

    public AssetsRepositoryFactory() {
        // Arity 1 and the constructor name and descriptor describe the referenced constructor.
        super(1, DefaultTextStyleRepository.class,
                "<init>", "<init>(Lcom/allevan/core/asset/manager/AssetsStorageManager;)V", 0);
    }
}
