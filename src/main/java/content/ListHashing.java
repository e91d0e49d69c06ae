package content;

import java.util.List;

public final class ListHashing {
  // Adds the list's hash to the running value and multiplies by the factor
  public static int combineHash(List<?> list, int param, int factor) {
    // Overflow wraps. List hash 5, param 2 and factor 31 give 217.
    return (list.hashCode() + param) * factor;
  }

  /** combineHash under the name the stage value calls it by. */
  public static int addHash(List<?> list, int param, int factor) {
    return combineHash(list, param, factor);
  }
}
