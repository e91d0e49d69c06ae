/*
 * Function reference to the Recipe constructor: invoke casts its single argument to
 * EditorialPageRepository and wraps it in a new Recipe, and RecipeDefinition calls the shared
 * INSTANCE.
 */
package app.editorial.di;

import app.files.Recipe;

import editorial.EditorialPageRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RecipeFactory extends FunctionReferenceImpl implements Function1 {
    public static final RecipeFactory INSTANCE = new RecipeFactory();

    @Override
    public Object invoke(Object o) {
        EditorialPageRepository repository = (EditorialPageRepository) o;
        return new Recipe(repository);
    }

    public RecipeFactory() {
        // Arity 1 plus the JVM signature of the Recipe constructor identify the referenced
        // constructor.
        super(1, Recipe.class, "<init>",
                "<init>(Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);
    }
}
