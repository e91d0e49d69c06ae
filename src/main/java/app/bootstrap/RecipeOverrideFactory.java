/*
 * Function reference singleton of arity three that builds a LocalizationRecipe from a Context, a
 * Json and an app.localization2.Localizer, in that order; RecipeOverrideProvider resolves the
 * three and calls INSTANCE for the "recipeOverride" binding.
 */
package app.bootstrap;

import android.content.Context;

import app.localization.LocalizationRecipe;

import app.localization2.Localizer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function3 {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    public RecipeOverrideFactory() {
        super(3, LocalizationRecipe.class, "<init>", "<init>(Landroid/content/Context;Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        Context p1 = (Context) o;
        Json p2 = (Json) o1;
        Localizer p3 = (Localizer) o2;
        // Each argument is checked in turn as p0, p1, p2, so the first null one stops the call
        // before LocalizationRecipe is constructed.
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        Intrinsics.checkNotNullParameter(p3, "p2");
        return new LocalizationRecipe(p1, p2, p3);
    }
}
