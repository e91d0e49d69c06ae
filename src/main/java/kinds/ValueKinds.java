package kinds;

/**
 * Joins kotlinx.serialization.descriptors.PrimitiveKind objects: PrimitiveKind is STRING,
 * ZonedDateTimeOrder (epoch milliseconds) is LONG.
 */
public final class ValueKinds {
    public static final class PrimitiveKind {
        public static final kotlinx.serialization.descriptors.PrimitiveKind INSTANCE =
                kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE;
    }

    public static final class ZonedDateTimeOrder {
        public static final kotlinx.serialization.descriptors.PrimitiveKind INSTANCE =
                kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE;
    }
}
