/*
 * Coroutine body that fills the filter selector list from a FilterSelectorData snapshot. It
 * gathers the items of every filter named in the selector's ids, converts each into a header or
 * option row, submits the rows to the selector's adapter and then hands over the clear-tap action.
 * invoke and create each make a fresh instance holding the same selector and data, and invoke runs
 * that instance's body at once.
 */
package filter.selector;

import androidx.recyclerview.widget.ListAdapter;

import app.filter.FilterSelectorData;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.allevan.lorroren.filtering.filterselector.ui.FilterSelector$onStart$1$1$1",
   f = "FilterSelector.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FilterOptionsLoader extends SuspendLambda implements Function2 {
   public final FilterSelector selector;
   public final FilterSelectorData filterState;

   public FilterOptionsLoader(FilterSelector selector, FilterSelectorData filterState, Continuation<? super FilterOptionsLoader> completion) {
      super(2, (Continuation) completion);
      this.selector = selector;
      this.filterState = filterState;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      FilterOptionsLoader loader = new FilterOptionsLoader(this.selector, this.filterState, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure; on success the value itself is not used.
      ResultKt.throwOnFailure(result);
      FilterSelector selector = this.selector;
      FilterSelectorData filterState = this.filterState;
      ListAdapter adapter = selector.adapter;
      Iterable<String> ids = selector.ids;
      // ids is a late-set property of the selector, so reaching this before it is assigned throws
      // UninitializedPropertyAccessException.
      if (ids == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ids");
         throw null;
      }

      Map<String, List<FilterSelectorData.FilterSelectorItem>> filters = filterState.filters;
      // Items of all selected filters, in the order of the ids
      List<FilterSelectorData.FilterSelectorItem> items = new ArrayList<>();
      for (String id : ids) {
         List<FilterSelectorData.FilterSelectorItem> filterItems = filters.get(id);
         // An id with no entry adds nothing: with ids a and b, and filters holding only a as
         // [title, option], the list becomes [title, option].
         if (filterItems == null) {
            filterItems = CollectionsKt.emptyList();
         }

         CollectionsKt.addAll(items, filterItems);
      }

      // items is a collection, so the capacity is its size; the fallback of 10 only applies to
      // other iterables.
      List<FilterListItem> listItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (FilterSelectorData.FilterSelectorItem item : items) {
         FilterListItem listItem;
         if (item instanceof FilterSelectorData.FilterSelectorItem.Title) {
            listItem = new FilterListItem.HeaderItem(((FilterSelectorData.FilterSelectorItem.Title)item).title);
         } else {
            if (!(item instanceof FilterSelectorData.FilterSelectorItem.Option)) {
               throw new NoWhenBranchMatchedException();
            }

            FilterSelectorData.FilterSelectorItem.Option option = (FilterSelectorData.FilterSelectorItem.Option)item;
            // The option keeps the source item's callback, so taps in the list call straight back
            // into the filter data.
            listItem = new FilterListItem.OptionItem(option.label, option.isActive, option.onTap);
         }

         listItems.add(listItem);
      }

      adapter.submitList(listItems);
      selector.onClearTap = filterState.onClearTap;
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FilterOptionsLoader(this.selector, this.filterState, (Continuation) completion);
   }
}
