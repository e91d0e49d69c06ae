/*
 * Function reference to the TextStyleRepositoryImpl constructor: invoke casts its argument to
 * TextStyleRepository, null-checks it and wraps it.
 */
package textstyle;

import kotlin.jvm.functions.Function1;

import jvminternal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple factory method
 */
public final class RepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    @Override
    public Object invoke(Object argument) {
        TextStyleRepository repository = (TextStyleRepository)argument;
        Intrinsics.checkNotNullParameter(repository, "p0");
        return new TextStyleRepositoryImpl(repository);
    }

    public RepositoryFactory() {
        // Arity 1 and the descriptor name the referenced one-parameter constructor.
        super(1, TextStyleRepositoryImpl.class, "<init>", "<init>(Lcom/allevan/lorroren/textstyle/subsystem/TextStyleRepository;)V", 0);
    }
}
