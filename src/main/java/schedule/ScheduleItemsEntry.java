/*
 * Remote state entry that carries a set of schedule item ids as a JSON array of numbers under the
 * fixed key "my_schedule_items" in the PROJECT domain. Java allows no statements before super, so
 * the static helper builds the array's elements first.
 */
package schedule;

import kotlin.collections.CollectionsKt;

import com.allevan.core.remotestate.RemoteStateEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.JsonArray;

public final class ScheduleItemsEntry extends RemoteStateEntry {
   public static final ScheduleItemsEntry.Companion Companion = new ScheduleItemsEntry.Companion((DefaultConstructorMarker)null);

   public ScheduleItemsEntry(Set<Long> ids) {
      super("my_schedule_items", new JsonArray(toJsonList(ids)), RemoteStateEntry.Domain.PROJECT, false);
   }

   // Checks the ids and turns each one into a JSON primitive before the superclass constructor runs.
   private static List toJsonList(Set<Long> ids) {
      Intrinsics.checkNotNullParameter(ids, "ids");
      // Because ids is a Set, the list's capacity is its size. For example, {3, 7} yields JSON [3,
      // 7] in the set's iteration order, and an empty set yields an empty array.
      ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
      Iterator<Long> iterator = ids.iterator();

      while(iterator.hasNext()) {
         long id = ((Number)iterator.next()).longValue();
         list.add(JsonElementKt.JsonPrimitive(id));
      }

      return list;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
