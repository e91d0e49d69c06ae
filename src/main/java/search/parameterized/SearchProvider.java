/*
 * Common search entry point: one method turns JSON parameters into search entries, failing with
 * checked exceptions for missing or undecodable parameters.
 */
package search.parameterized;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

import search.parameterized.ParameterizedSearchProviderException.MissingParametersException;
import search.parameterized.ParameterizedSearchProviderException.ParametersDecodeException;

public interface SearchProvider {
   List<SearchEntry> search(JsonElement parameters) throws MissingParametersException, ParametersDecodeException;
}
