/*
 * Classes an unquoted JSON primitive: boolean when its content reads as a boolean, number when it
 * is neither JsonNull nor boolean. So quoted "true" is neither, and unquoted 42 is a number.
 */
package util;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Kinds of unquoted JSON primitives, as json.JsonElementUtils.typeCode ranks them: true and false
 * are booleans, and any other unquoted literal but null is a number.
 */
public final class JsonPrimitives {
    public static boolean isBoolean(JsonPrimitive primitive) {
        return !primitive.isString() && JsonElementKt.getBooleanOrNull(primitive) != null;
    }

    public static boolean isNumber(JsonPrimitive primitive) {
        return !primitive.isString() && !(primitive instanceof JsonNull) && !isBoolean(primitive);
    }
}
