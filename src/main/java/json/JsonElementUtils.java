/*
 * Compares and classifies kotlinx JSON elements. It provides structural equality in which numbers
 * compare by value, a check that two elements are of the same kind, a numeric type code and
 * truthiness. deepEquals recurses through arrays and objects, while isSameKind, typeCode and
 * isTruthy look only at the top level. A JsonElement that is not a primitive, array or object
 * makes those four methods throw NoWhenBranchMatchedException.
 */
package json;

import di.i_2;
import ei.r_2;
import primitives.PrimitiveTypes;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Utilities for comparing and inspecting JSON elements. */
public final class JsonElementUtils {

    /** Determine if the two given JSON elements are equals. */
    public static final boolean deepEquals(JsonElement e1, JsonElement e2) {
        // JsonNull is a JsonPrimitive subclass in kotlinx.serialization, so nulls are handled by
        // this branch too.
        if(e1 instanceof JsonPrimitive) {

            if (e2 instanceof JsonPrimitive) {

                JsonPrimitive p1 = (JsonPrimitive) e1;
                JsonPrimitive p2 = (JsonPrimitive) e2;
                if (PrimitiveTypes.isNumber(p1) && PrimitiveTypes.isNumber(p2)) {
                    // Two numbers are parsed to BigDecimal and compared with equals instead of by
                    // their raw primitives; for example "-0" and "0" both parse to zero with scale
                    // 0 and match.
                    return kotlin.jvm.internal.Intrinsics.areEqual(new BigDecimal(p1.getContent()), new BigDecimal(p2.getContent()));
                } else {
                    // Otherwise the primitives' own equality decides, covering strings, booleans,
                    // null and a number paired with a non-number.
                    return kotlin.jvm.internal.Intrinsics.areEqual(p1, p2);
                }
            }
        }

        else if (e1 instanceof JsonArray) {

            if (e2 instanceof JsonArray) {

                JsonArray x = (JsonArray) e1;
                JsonArray y = (JsonArray) e2;
                    if (x.isEmpty() && y.isEmpty()) return true;
                    // Arrays of different sizes skip this block and reach the final return false.
                    if (x.size() == y.size()) {
                        List elements = r_2.N0(x, y);
                        if (elements.isEmpty()) return true;
                        // Each list entry holds one element from each array in its t_3 and u
                        // fields; these are compared recursively and the first mismatch returns
                        // false.
                        for (i_2 p2 : (List<i_2>) elements) {
                            if (!deepEquals((JsonElement) p2.t_3, (JsonElement) p2.u)) return false;
                        }

                        return true;
                    }
            }
        }

        else if (e1 instanceof JsonObject) {

            if (e2 instanceof JsonObject) {

                JsonObject x = (JsonObject) e1;
                JsonObject y = (JsonObject) e2;
                Set<String> xkeys = x.keySet();
                Set<String> ykeys = y.keySet();
                    // Key sets must match exactly before any value is compared, so an extra key on
                    // either side makes the objects unequal.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(xkeys, ykeys)) {
                        for (String key : xkeys) {
                            JsonElement d1 = (JsonElement) x.get(key);
                            // A listed key whose value comes back null counts as unequal rather
                            // than being passed on to the recursive call.
                            if (d1 == null) return false;
                            JsonElement d2 = (JsonElement) y.get(key);
                            if (d2 == null) return false;
                            if (!deepEquals(d1, d2)) return false;
                        }

                        return true;
                    }
            }
        }

        else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Reached when e2 is of a different kind from e1, or when arrays differ in size or objects
        // differ in key sets.
        return false;
    }

    /** Determine if the two given JSON elements are of the same types. */
    public static final boolean isSameKind(JsonElement e1, JsonElement e2) {
        // JsonNull is tested before JsonPrimitive because it is a subclass; a null e1 matches only
        // a null e2.
        if(e1 instanceof JsonNull) {
            if(!(e2 instanceof JsonNull)) return false;
        }
        else if(e1 instanceof JsonPrimitive) {

            if (e2 instanceof JsonPrimitive) {

                JsonPrimitive p1 = (JsonPrimitive) e1;
                JsonPrimitive p2 = (JsonPrimitive) e2;
                // Two primitives match only when both are strings, both are numbers or both are
                // booleans, so the string "5" against the number 5 gives false.
                if (!((p1.isString() && p2.isString()) ||
                        (PrimitiveTypes.isNumber(p1) && PrimitiveTypes.isNumber(p2)) ||
                            (PrimitiveTypes.isBoolean(p1) && PrimitiveTypes.isBoolean(p2)))) {
                    return false;
                }

            } else {
                return false;
            }
        }

        else if (e1 instanceof JsonObject) {
            if(!(e2 instanceof JsonObject)) return false;
        }

        else if (e1 instanceof JsonArray) {
            if(!(e2 instanceof JsonArray)) return false;
        }
        else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return true;
    }

    /** Wrap a JsonElement in a ComparableJsonElement. */
    public static final ComparableJsonElement wrap(JsonElement source) {
        return new ComparableJsonElement(source);
    }

    /** Determine the type code */
    public static final int typeCode(JsonElement source) {
        // Codes run null 0, boolean 1, number 2, string 3, array 4, object 5.
        if(source instanceof JsonNull) return 0;
        if(source instanceof JsonPrimitive) {
            JsonPrimitive p = (JsonPrimitive) source;
            if(p.isString()) {
                return 3;
            }
            else {
                // An unquoted primitive is classified by its literal text, so any content other
                // than null, true or false is ranked as a number.
                switch (p.getContent()) {
                    case "null":
                        return 0;
                    case "true":
                        return 1;
                    case "false":
                        return 1;
                    default:
                        return 2;
                }
            }
        }

        if(source instanceof JsonArray) return 4;
        if(source instanceof JsonObject) return 5;

        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Determine if this JSON value is considered truthy. */
    public static final boolean isTruthy(JsonElement source) {
        if(source instanceof JsonNull) return false;
        if(source instanceof JsonPrimitive) {
            JsonPrimitive p = (JsonPrimitive) source;
            if(p.isString()) {
                String s = p.getContent();
                // A string is truthy only when non-empty, so the strings "0" and "false" are still
                // truthy.
                return s.length() > 0;
            }
            else {
                // Literal texts are decided first; any other content is compared with zero using
                // compareTo, which ignores scale, so "0.00" and "-0e5" are also falsy.
                switch (p.getContent()) {
                    case "null":
                        return false;
                    case "true":
                        return true;
                    case "false":
                        return false;
                    case "0":
                        return false;
                    case "0.0":
                        return false;
                    default:
                        // Content that is not a valid decimal makes the BigDecimal constructor
                        // throw NumberFormatException.
                        return new BigDecimal(p.getContent()).compareTo(BigDecimal.ZERO) != 0;
                }
            }
        }

        if(source instanceof JsonArray) {
            JsonArray a = (JsonArray) source;
            // Empty arrays, and empty objects below, are falsy.
            return !a.isEmpty();
        }

        if(source instanceof JsonObject) {
            JsonObject o = (JsonObject) source;
            return !o.isEmpty();
        }

        throw new kotlin.NoWhenBranchMatchedException();
    }
}
