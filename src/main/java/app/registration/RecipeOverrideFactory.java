/*
 * Constructs a RecipeOverride from an Android Context and the configuration holder;
 * RecipeOverrideProvider supplies both after resolving them, then calls INSTANCE.
 */
package app.registration;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import qi.FunctionReferenceImpl;

import recipe.RecipeOverride;
import recipe.RegistrationConfigurationHolder;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2<Context, RegistrationConfigurationHolder, RecipeOverride> {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    public RecipeOverrideFactory() {
        super(2, RecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);
    }

    /**
     * Both arguments go straight to the constructor in the same order, and a new instance is
     * returned on every call; nothing is cached.
     */
    @Override
    public RecipeOverride invoke(Context context, RegistrationConfigurationHolder configurationHolder) {
        //noinspection UnnecessaryLocalVariable
        RecipeOverride service = new RecipeOverride(context, configurationHolder);
        return service;
    }
}
