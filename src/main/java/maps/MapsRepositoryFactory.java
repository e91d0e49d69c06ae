/*
 * Singleton function reference to the MapsRecipe constructor. invoke casts its argument to
 * MapsRepository, throws if it is null, and returns a new MapsRecipe built on it for
 * RecipeBinding.
 */
package maps;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import jvm.FunctionReferenceImpl;

import maps2.MapsRecipe;
import maps2.MapsRepository;

public final class MapsRepositoryFactory extends FunctionReferenceImpl implements Function1 {
   public static final MapsRepositoryFactory INSTANCE = new MapsRepositoryFactory();

   @Override
   public Object invoke(Object value) {
      MapsRepository repository = (MapsRepository)value;
      Intrinsics.checkNotNullParameter(repository, "p0");
      return new MapsRecipe(repository);
   }

   public MapsRepositoryFactory() {
      super(1, MapsRecipe.class, "<init>", "<init>(Lcom/allevan/maps/recipe/MapsRepository;)V", 0);
   }
}
