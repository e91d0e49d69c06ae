/*
 * Constructs a Recipe from a configuration holder; RecipeProvider calls INSTANCE once it has
 * resolved the holder from the container.
 */
package app.registration;

import kotlin.jvm.functions.Function1;
import qi.FunctionReferenceImpl;

import recipe.Recipe;
import recipe.RegistrationConfigurationHolder;

public final class RecipeFactory extends FunctionReferenceImpl implements Function1<RegistrationConfigurationHolder, Recipe> {
    public static final RecipeFactory INSTANCE = new RecipeFactory();

    public RecipeFactory() {
        super(1, Recipe.class, "<init>", "<init>(Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);
    }

    /**
     * Each call wraps the given holder in a new Recipe; no lookup happens here.
     */
    @Override
    public Recipe invoke(RegistrationConfigurationHolder configurationHolder) {
        //noinspection UnnecessaryLocalVariable
        Recipe service = new Recipe(configurationHolder);
        return service;
    }
}
