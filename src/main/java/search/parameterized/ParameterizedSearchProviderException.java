/*
 * Failure types for parameterized search: one for absent parameters and one for parameters that
 * would not decode. The base extends Throwable directly, so these are checked and a catch of
 * Exception does not catch them.
 */
package search.parameterized;

import androidx.activity.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.JsonElement;

public abstract class ParameterizedSearchProviderException extends Throwable {
   private ParameterizedSearchProviderException() {
   }

   /**
    * Takes a DefaultConstructorMarker that is ignored; the subclasses pass null to reach the
    * private constructor.
    */
   public ParameterizedSearchProviderException(DefaultConstructorMarker marker) {
      this();
   }

   public static final class MissingParametersException extends ParameterizedSearchProviderException {
      public MissingParametersException() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class ParametersDecodeException extends ParameterizedSearchProviderException {
      public final JsonElement parameters;

      public ParametersDecodeException(JsonElement parameters) {
         super((DefaultConstructorMarker)null);
         this.parameters = parameters;
      }

      @Override
      public String getMessage() {
         StringBuilder message = StringBuilders.of("[ParameterizedSearchProviderException] Couldn't decode parameters ");
         message.append(this.parameters);
         return message.toString();
      }
   }
}
