/*
 * Orders cell layout data entries by ascending index; an element of any other type throws
 * ClassCastException.
 */
package app.widgetcollection2;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.Comparator;

public final class CellLayoutComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return kotlin.comparisons.ComparisonsKt.compareValues(((WidgetCollectionCellLayoutData)first).index, ((WidgetCollectionCellLayoutData)second).index);
   }
}
