/*
 * Search providers that need typed parameters: implementers decode a JsonElement into their
 * EncodedLayoutData type and map that to search entries. The default search runs both steps
 * through decodeAndSearch, which turns absent or undecodable input into the two checked exception
 * types.
 */
package search.parameterized;

import layout.EncodedLayoutData;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

import search.parameterized.ParameterizedSearchProviderException.MissingParametersException;
import search.parameterized.ParameterizedSearchProviderException.ParametersDecodeException;

public interface ParameterizedSearchProvider<T extends EncodedLayoutData<T>> extends SearchProvider {
   /**
    * Receives parameters already decoded by parseParameters and never null from decodeAndSearch's
    * own path.
    */
   List<SearchEntry> toSearchEntries(T parameters);

   /**
    * May throw anything; decodeAndSearch wraps every throwable into ParametersDecodeException.
    */
   T parseParameters(JsonElement element);

   /** Decodes the parameters and searches with them (ParameterizedSearchProviderUtils.decodeAndSearch). */
   @Override
   default List<SearchEntry> search(JsonElement parameters) throws MissingParametersException, ParametersDecodeException {
      return ParameterizedSearchProviderUtils.decodeAndSearch(this, parameters);
   }

   public static final class ParameterizedSearchProviderUtils {
      public static <T extends EncodedLayoutData<T>> List<SearchEntry> decodeAndSearch(ParameterizedSearchProvider<T> provider, JsonElement element) throws MissingParametersException, ParametersDecodeException {
         // A null element means no parameters were sent and is reported before any parsing is
         // attempted.
         if(element == null) {
            throw new MissingParametersException();
         } else {
            T parameters;
            try {
               parameters = provider.parseParameters(element);
            } catch (Throwable e) {
               throw new ParametersDecodeException(element);
            }

            // Exceptions from toSearchEntries are not wrapped and propagate as thrown.
            return provider.toSearchEntries(parameters);
         }
      }
   }
}
