/*
 * Singleton function reference to the MapsFileLoader constructor that takes a Context and a
 * MapsRepository. invoke casts both arguments and null-checks them before constructing the loader.
 */
package maps;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import jvm.FunctionReferenceImpl;

import maps2.MapsFileLoader;
import maps2.MapsRepository;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
   public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

   @Override
   public Object invoke(Object first, Object second) {
      Context context = (Context)first;
      MapsRepository repository = (MapsRepository)second;
      Intrinsics.checkNotNullParameter(context, "p0");
      Intrinsics.checkNotNullParameter(repository, "p1");
      return new MapsFileLoader(context, repository);
   }

   /**
    * Arity 2 plus the constructor's JVM signature let FunctionReferenceImpl describe this
    * reference as that constructor.
    */
   public RecipeOverrideFactory() {
      super(2, MapsFileLoader.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/maps/recipe/MapsRepository;)V", 0);
   }
}
