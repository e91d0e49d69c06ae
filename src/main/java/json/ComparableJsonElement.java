package json;

import java.math.BigDecimal;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;
import util.JsonPrimitives;

/**
 * Provide the natural sort order between two JSON elements.
 *
 * If both JSON elements are primitive values of the same kind (strings, numbers or booleans),
 * they are compared by value. Otherwise the elements are compared by the rank of their types.
 */
public final class ComparableJsonElement implements Comparable<ComparableJsonElement> {
    public final JsonElement element;

    public ComparableJsonElement(JsonElement jsonElement) {
        this.element = jsonElement;
    }

    @Override
    public int compareTo(ComparableJsonElement other) {
        JsonElement current = this.element;
        if (current instanceof JsonPrimitive && other.element instanceof JsonPrimitive) {
            if (((JsonPrimitive) current).isString() && ((JsonPrimitive) other.element).isString()) {
                // String.compareTo orders by UTF-16 code units, so "B" sorts before "a".
                return ((JsonPrimitive) this.element).getContent().compareTo(((JsonPrimitive) other.element).getContent());
            }
            if (JsonPrimitives.isNumber((JsonPrimitive) this.element) && JsonPrimitives.isNumber((JsonPrimitive) other.element)) {
                // BigDecimal.compareTo ignores scale, so 1.0 and 1 compare equal. The content text
                // must parse as a decimal.
                return new BigDecimal(((JsonPrimitive) this.element).getContent())
                        .compareTo(new BigDecimal(((JsonPrimitive) other.element).getContent()));
            }
            if (JsonPrimitives.isBoolean((JsonPrimitive) this.element) && JsonPrimitives.isBoolean((JsonPrimitive) other.element)) {
                // Boolean.compare puts false before true.
                return Boolean.compare(JsonElementKt.getBoolean((JsonPrimitive) this.element), JsonElementKt.getBoolean((JsonPrimitive) other.element));
            }
            current = this.element;
        }
        // Mixed kinds and non-primitive elements fall back to ordering by type code.
        return kotlin.jvm.internal.Intrinsics.compare(JsonElementUtils.typeCode(current), JsonElementUtils.typeCode(other.element));
    }
}
