/*
 * Function reference to the EditorialPageFeature constructor: invoke casts its single argument to
 * EditorialPageRepository and builds a feature from it, and FeatureDefinition calls the shared
 * INSTANCE once it has resolved that repository.
 */
package app.editorial.di;

import editorial.EditorialPageRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EditorialFeatureFactory extends FunctionReferenceImpl implements Function1 {
    public static final EditorialFeatureFactory INSTANCE = new EditorialFeatureFactory();

    @Override
    public Object invoke(Object o) {
        EditorialPageRepository repository = (EditorialPageRepository) o;
        return new EditorialPageFeature(repository);
    }

    public EditorialFeatureFactory() {
        // Arity 1, owner class, constructor name and JVM signature describe which constructor this
        // reference points at.
        super(1, EditorialPageFeature.class, "<init>",
                "<init>(Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);
    }
}
