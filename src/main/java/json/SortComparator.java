/*
 * Orders two JSON elements by wrapping each through JsonElementUtils.wrap and comparing the
 * results with compareValues; Sort uses it.
 */
package json;

import java.util.Comparator;

import kotlinx.serialization.json.JsonElement;

public final class SortComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return kotlin.comparisons.ComparisonsKt.compareValues(JsonElementUtils.wrap((JsonElement) a), JsonElementUtils.wrap((JsonElement) b));
   }
}
