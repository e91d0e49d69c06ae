package filter.selector;

import enums.EnumUtils;

/**
 * Supplies the view-type values that FilterOptionAdapter.onCreateViewHolder scans.
 */
public final class FilterOptionStates {
   // Values of the two adapter view types: header and option
   public static int[] states() {
      return EnumUtils.valuesOf(2);
   }
}
