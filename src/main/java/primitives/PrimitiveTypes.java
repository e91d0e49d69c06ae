/*
 * Two static checks that pass a JsonPrimitive to util.JsonPrimitives and return its answer
 * unchanged; no state is kept.
 */
package primitives;

import kotlinx.serialization.json.JsonPrimitive;
import util.JsonPrimitives;

/** The kinds of unquoted JSON primitives; hands on to util.JsonPrimitives. */
public final class PrimitiveTypes {
    public static boolean isNumber(JsonPrimitive primitive) {
        return JsonPrimitives.isNumber(primitive);
    }

    public static boolean isBoolean(JsonPrimitive primitive) {
        return JsonPrimitives.isBoolean(primitive);
    }
}
