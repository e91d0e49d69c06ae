/*
 * Function reference singleton that builds a BaseLocalizationRecipe from a Json instance and an
 * app.localization2.Localizer; RecipeProvider resolves both and calls INSTANCE for the "recipe"
 * binding.
 */
package app.bootstrap;

import app.localization.BaseLocalizationRecipe;

import app.localization2.Localizer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

public final class RecipeFactory extends FunctionReferenceImpl implements Function2 {
    public static final RecipeFactory INSTANCE = new RecipeFactory();

    public RecipeFactory() {
        super(2, BaseLocalizationRecipe.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Json p1 = (Json) o;
        Localizer p2 = (Localizer) o1;
        // Json is checked as p0 and Localizer as p1, matching the order in which RecipeProvider
        // passes them.
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        return new BaseLocalizationRecipe(p1, p2);
    }
}
