/*
 * Singleton function reference to the LocalizationRepository constructor. invoke casts its single
 * argument to Localizer, rejects null, and returns a new repository built on it.
 */
package maps;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import jvm.FunctionReferenceImpl;

import localization.Localizer;

import mapsrecipe.LocalizationRepository;

public final class LocalizationRepositoryFactory extends FunctionReferenceImpl implements Function1 {
   public static final LocalizationRepositoryFactory INSTANCE = new LocalizationRepositoryFactory();

   @Override
   public Object invoke(Object value) {
      Localizer localizer = (Localizer)value;
      Intrinsics.checkNotNullParameter(localizer, "p0");
      return new LocalizationRepository(localizer);
   }

   /**
    * Passes arity 1, the target class and the constructor's name and JVM signature, so the
    * reference describes itself as that constructor.
    */
   public LocalizationRepositoryFactory() {
      super(1, LocalizationRepository.class, "<init>", "<init>(Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
   }
}
