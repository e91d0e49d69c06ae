/*
 * Function reference to the EditorialPageResolverImpl constructor, turning a LocalizationService
 * into the object the module binds as EditorialPageRepository; LocalizationDefinition invokes the
 * shared INSTANCE with the resolved service.
 */
package app.editorial.di;

import editorial.EditorialPageResolverImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import localization.LocalizationService;

public final class EditorialLocalizationFactory extends FunctionReferenceImpl implements Function1 {
    public static final EditorialLocalizationFactory INSTANCE = new EditorialLocalizationFactory();

    @Override
    public Object invoke(Object o) {
        LocalizationService localizationService = (LocalizationService) o;
        return new EditorialPageResolverImpl(localizationService);
    }

    public EditorialLocalizationFactory() {
        // Arity 1 and the constructor's JVM signature identify the constructor being referenced.
        super(1, EditorialPageResolverImpl.class, "<init>", "<init>(Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
    }
}
