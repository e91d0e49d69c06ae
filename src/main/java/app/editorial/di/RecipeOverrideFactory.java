/*
 * Function reference to the two-argument LocalFileStore constructor: invoke casts its arguments to
 * Context and EditorialPageRepository, in that order, and builds the store.
 * RecipeOverrideDefinition supplies both arguments.
 */
package app.editorial.di;

import android.content.Context;

import app.files.LocalFileStore;

import editorial.EditorialPageRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    @Override
    public Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        EditorialPageRepository repository = (EditorialPageRepository) o1;
        return new LocalFileStore(context, repository);
    }

    public RecipeOverrideFactory() {
        // Arity 2 matches the two parameters named in the JVM signature, Context followed by the
        // repository.
        super(2, LocalFileStore.class, "<init>",
                "<init>(Landroid/content/Context;Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V",
                0);
    }
}
