/*
 * Models a query over kotlinx.serialization JSON trees as a tree of query nodes, each turning one
 * JsonElement into another through apply. Path runs its steps in order, feeding each result to the
 * next. Logic hands its two sub-queries and the input to an operator, which evaluates both against
 * the same input, or for MAP applies the right side to the left side's result. The leaf nodes read
 * keys and indexes, count, flatten, deduplicate, sort, filter or return a fixed value. A missing
 * key, an out-of-range index or a mismatched shape mostly yields JsonNull or passes the input
 * through unchanged.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public abstract class JsonQuery {
   /**
    * Every subclass here calls this with null; the marker is ignored and the constructor does
    * nothing beyond the no-argument one.
    */
   public JsonQuery(kotlin.jvm.internal.DefaultConstructorMarker marker) {
   }

   public JsonQuery() {
   }

   /**
    * Each node maps one input element to one output element, and the nodes compose only through
    * this method.
    */
   public abstract JsonElement apply(JsonElement json);

   /** The query applied to a document, under the name the metadata condition reads. */
   public final JsonElement evaluatePath(JsonElement json) {
      return apply(json);
   }

   /** The query applied to a document, under the name the local storage condition reads. */
   public final JsonElement evaluate(JsonElement json) {
      return apply(json);
   }

   /**
    * Binary operators used by Logic; the comparison and boolean operators always produce a boolean
    * JsonPrimitive, while MAP returns whatever the right query yields.
    */
   public enum LogicOperator {
      EQ("==", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            // Equality is decided by deepEquals on the two query results, not by reference.
            return JsonElementKt.JsonPrimitive(JsonElementUtils.deepEquals(lhq.apply(json), rhq.apply(json)));
         }
      },
      NE("!=", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            return JsonElementKt.JsonPrimitive(!JsonElementUtils.deepEquals(lhq.apply(json), rhq.apply(json)));
         }
      },
      GT(">", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            // GT, GTE, LT and LTE all take their ordering from compareTo on the wrapped results,
            // so they agree with Sort's ordering.
            return JsonElementKt.JsonPrimitive(JsonElementUtils.wrap(lhq.apply(json)).compareTo(JsonElementUtils.wrap(rhq.apply(json))) > 0);
         }
      },
      GTE(">=", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            return JsonElementKt.JsonPrimitive(JsonElementUtils.wrap(lhq.apply(json)).compareTo(JsonElementUtils.wrap(rhq.apply(json))) >= 0);
         }
      },
      LT("<", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            return JsonElementKt.JsonPrimitive(JsonElementUtils.wrap(lhq.apply(json)).compareTo(JsonElementUtils.wrap(rhq.apply(json))) < 0);
         }
      },
      LTE("<=", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            return JsonElementKt.JsonPrimitive(JsonElementUtils.wrap(lhq.apply(json)).compareTo(JsonElementUtils.wrap(rhq.apply(json))) <= 0);
         }
      },
      MAP("@", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            // The left query picks the target; for example, a target [{"a":1},{"a":2}] with right
            // query Key("a") gives [1,2].
            JsonElement target = lhq.apply(json);
            JsonElement result;
            if (target instanceof JsonArray) {
               Iterable items = (Iterable)target;
               // The size hint only presizes the list; it does not change the result.
               ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
               Iterator iterator = items.iterator();

               while(iterator.hasNext()) {
                  JsonElement item = (JsonElement)iterator.next();
                  mapped.add(rhq.apply(item));
               }

               result = new JsonArray(mapped);
            } else {
               // Any non-array target, JsonNull included, is passed to the right query as a single
               // value.
               result = rhq.apply(target);
            }

            return result;
         }
      },
      TYPEQ("=@", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            // TYPEQ and NOTYPEQ compare only the kinds of the two results, as judged by
            // isSameKind.
            return JsonElementKt.JsonPrimitive(JsonElementUtils.isSameKind(lhq.apply(json), rhq.apply(json)));
         }
      },
      NOTYPEQ("!=@", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            return JsonElementKt.JsonPrimitive(!JsonElementUtils.isSameKind(lhq.apply(json), rhq.apply(json)));
         }
      },
      AND("&&", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            // Java's && short-circuits, so the right query is not evaluated when the left result
            // is not truthy; OR skips it when the left is truthy.
            return JsonElementKt.JsonPrimitive(JsonElementUtils.isTruthy(lhq.apply(json)) && JsonElementUtils.isTruthy(rhq.apply(json)));
         }
      },
      OR("||", null) {
         @Override
         public JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json) {
            return JsonElementKt.JsonPrimitive(JsonElementUtils.isTruthy(lhq.apply(json)) || JsonElementUtils.isTruthy(rhq.apply(json)));
         }
      };

      /**
       * Logic.toString prints this between its operands.
       */
      public final String symbol;

      /**
       * The marker argument is ignored; every constant passes null.
       */
      LogicOperator(String symbol, kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this.symbol = symbol;
      }

      public abstract JsonElement evaluate(JsonQuery lhq, JsonQuery rhq, JsonElement json);
   }

   /**
    * Sequential composition: with an empty step list, apply returns the input unchanged.
    */
   public static final class Path extends JsonQuery {
      public final List<JsonQuery> steps;

      public Path(List<? extends JsonQuery> steps) {
         super(null);
         // The caller's list is kept by reference, so later changes to that list change this path.
         this.steps = (List<JsonQuery>)steps;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         JsonElement target = json;
         Iterator<JsonQuery> iterator = this.steps.iterator();

         while(iterator.hasNext()) {
            JsonQuery step = iterator.next();
            target = step.apply(target);
         }

         return target;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("Path(");
         // Steps are joined with "." and no prefix, suffix or limit, each rendered by
         // PathStringifier, giving for example Path(Key("a").Index(0)).
         builder.append(CollectionsKt.joinToString(this.steps, ".", "", "", -1, "...", PathStringifier.INSTANCE));
         builder.append(')');
         return builder.toString();
      }
   }

   /** A path as the grammar builds it from its parts (or from `|`-separated expressions): each on the previous result. */
   public static final class Path2 extends JsonQuery {
      /**
       * apply and toString both delegate here, so a Path2 behaves and prints exactly like a Path.
       */
      public final Path path;

      public Path2(List<? extends JsonQuery> steps) {
         super(null);
         this.path = new Path(steps);
      }

      @Override
      public JsonElement apply(JsonElement json) {
         return path.apply(json);
      }

      public String toString() {
         return path.toString();
      }
   }

   /**
    * The operator alone decides which operands are evaluated and against what input.
    */
   public static final class Logic extends JsonQuery {
      public final JsonQuery lhs;
      public final JsonQuery.LogicOperator op;
      public final JsonQuery rhs;

      public String toString() {
         StringBuilder builder = new StringBuilder("Logic(");
         builder.append(this.lhs);
         builder.append(this.op.symbol);
         builder.append(this.rhs);
         builder.append(')');
         // For example, Key("a") compared with a constant 1 prints as Logic(Key("a")==Json(1)).
         return builder.toString();
      }

      public Logic(JsonQuery lhs, JsonQuery.LogicOperator op, JsonQuery rhs) {
         super(null);
         this.lhs = lhs;
         this.op = op;
         this.rhs = rhs;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         return this.op.evaluate(this.lhs, this.rhs, json);
      }
   }

   public static final class Key extends JsonQuery {
      public final String key;

      public Key(String key) {
         super(null);
         this.key = key;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         JsonElement found;
         // On an object, the member is returned when present; when it is absent, control falls
         // through to JsonNull.
         if (json instanceof JsonObject) {
            found = (JsonElement)((JsonObject)json).get(this.key);
            if (found != null) {
               return found;
            }
         } else if (json instanceof JsonArray) {
            // On an array, the key is read from each element and positions are kept:
            // [{"a":1},2,{}] gives [1,null,null].
            Iterable items = (Iterable)json;
            ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
               JsonElement item = (JsonElement)iterator.next();
               JsonElement value;
               // A non-object element and an object without the key are both replaced by JsonNull.
               if (!(item instanceof JsonObject) || (value = (JsonElement)((JsonObject)item).get(this.key)) == null) {
                  value = JsonNull.INSTANCE;
               }

               values.add(value);
            }

            return new JsonArray(values);
         }

         // Primitives and JsonNull have no keys, so they also yield JsonNull.
         found = JsonNull.INSTANCE;
         return found;
      }

      public String toString() {
         return new StringBuilder("Key(\"").append(this.key).append("\")").toString();
      }
   }

   public static final class Index extends JsonQuery {
      public final int index;

      public Index(int index) {
         super(null);
         this.index = index;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         if (json instanceof JsonArray) {
            // a negative index counts back from the end of the array
            int idx = (this.index >= 0 ? 0 : ((JsonArray)json).size()) + this.index;
            // For a size of 3, index -1 gives idx 2, the last element; index 3 or -4 falls outside
            // and the lookup yields JsonNull.
            if (idx >= 0 && idx < ((JsonArray)json).size()) {
               return ((JsonArray)json).get(idx);
            }
         }

         // Non-array inputs and out-of-range indexes both end here.
         return JsonNull.INSTANCE;
      }

      public String toString() {
         return new StringBuilder("Index(").append(this.index).append(')').toString();
      }
   }

   public static final class Current extends JsonQuery {
      public static final JsonQuery.Current INSTANCE = new JsonQuery.Current();

      public Current() {
         super(null);
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // Identity step, so a shared INSTANCE serves every use.
         return json;
      }

      public String toString() {
         return "Current";
      }
   }

   public static final class Not extends JsonQuery {
      public final JsonQuery inner;

      public Not(JsonQuery inner) {
         super(null);
         this.inner = inner;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // The result is always a boolean primitive, the negation of isTruthy on the inner result.
         return JsonElementKt.JsonPrimitive(!JsonElementUtils.isTruthy(this.inner.apply(json)));
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("Not(");
         builder.append(this.inner);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class Count extends JsonQuery {
      public static final JsonQuery.Count INSTANCE = new JsonQuery.Count();

      public Count() {
         super(null);
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // Arrays and objects count their entries; any other value counts as 1 or 0 according to
         // isTruthy.
         int count = json instanceof JsonArray ? ((JsonArray)json).size() :
                 json instanceof JsonObject ? ((JsonObject)json).size() :
                         JsonElementUtils.isTruthy(json) ? 1 : 0;
         return JsonElementKt.JsonPrimitive(count);
      }

      public String toString() {
         return "Count";
      }
   }

   public static final class Flatten extends JsonQuery {
      public static final JsonQuery.Flatten INSTANCE = new JsonQuery.Flatten();

      public Flatten() {
         super(null);
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // Only one level is removed: [[1,2],3,[[4]]] becomes [1,2,3,[4]]; a non-array input is
         // returned as it is.
         if (json instanceof JsonArray) {
            List flattened = new ArrayList<>();
            Iterator iterator = ((JsonArray)json).iterator();

            while(iterator.hasNext()) {
               JsonElement item = (JsonElement)iterator.next();
               if (item instanceof JsonArray) {
                  kotlin.collections.CollectionsKt.addAll(flattened, CollectionsKt.toList((Iterable)item));
               } else {
                  flattened.add(item);
               }
            }

            json = new JsonArray(flattened);
         }

         return json;
      }

      public String toString() {
         return "Flatten";
      }
   }

   public static final class Unique extends JsonQuery {
      public static final JsonQuery.Unique INSTANCE = new JsonQuery.Unique();

      public Unique() {
         super(null);
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // Kotlin's distinct keeps the first occurrence of each element by equals and keeps their
         // order; non-arrays pass through.
         return json instanceof JsonArray ? new JsonArray(CollectionsKt.distinct((Iterable)json)) : json;
      }

      public String toString() {
         return "Unique";
      }
   }

   public static final class Sort extends JsonQuery {
      public static final JsonQuery.Sort INSTANCE = new JsonQuery.Sort();

      public Sort() {
         super(null);
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // sortedWith is a stable sort, so elements that compare equal keep their relative order;
         // non-arrays pass through.
         return json instanceof JsonArray ? new JsonArray(CollectionsKt.sortedWith((Iterable)json, new SortComparator<>())) : json;
      }

      public String toString() {
         return "Sort";
      }
   }

   public static final class Filter extends JsonQuery {
      public final JsonQuery predicate;

      public Filter(JsonQuery predicate) {
         super(null);
         this.predicate = predicate;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // On an array, elements whose predicate result is truthy are kept in order; any other
         // value is kept whole or replaced by JsonNull.
         if (json instanceof JsonArray) {
            ArrayList kept = new ArrayList<>();
            Iterator iterator = ((Iterable)json).iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               JsonElement element = (JsonElement)item;
               if (JsonElementUtils.isTruthy(this.predicate.apply(element))) {
                  // The original element is kept, not the predicate's result.
                  kept.add(item);
               }
            }

            json = new JsonArray(kept);
         } else if (!JsonElementUtils.isTruthy(this.predicate.apply(json))) {
            json = JsonNull.INSTANCE;
         }

         return json;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("Filter(");
         builder.append(this.predicate);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class Json extends JsonQuery {
      public final JsonElement value;

      public Json(JsonElement value) {
         super(null);
         this.value = value;
      }

      @Override
      public JsonElement apply(JsonElement json) {
         // The input is ignored; every call returns the same stored value.
         return this.value;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("Json(");
         builder.append(this.value);
         builder.append(')');
         return builder.toString();
      }
   }
}
