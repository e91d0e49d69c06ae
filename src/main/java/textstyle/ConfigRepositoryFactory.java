/*
 * Function reference to the two-argument ContextTextStyleRepository constructor: invoke casts its
 * first argument to Context and its second to TextStyleRepository, null-checks both, and builds
 * the repository.
 */
package textstyle;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import jvminternal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple factory method
 */
public final class ConfigRepositoryFactory extends FunctionReferenceImpl implements Function2 {
    public static final ConfigRepositoryFactory INSTANCE = new ConfigRepositoryFactory();

    @Override
    public Object invoke(Object first, Object second) {
        Context context = (Context)first;
        TextStyleRepository repository = (TextStyleRepository)second;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(repository, "p1");
        return new ContextTextStyleRepository(context, repository);
    }

    public ConfigRepositoryFactory() {
        // Arity 2 and the descriptor name the referenced constructor, with the Context parameter
        // first.
        super(2, ContextTextStyleRepository.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/textstyle/subsystem/TextStyleRepository;)V", 0);
    }
}
