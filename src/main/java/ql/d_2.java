package ql;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Joins kotlinx.serialization.descriptors.PrimitiveKind: i_2.a is PrimitiveKind.STRING. */
public final class d_2 {
    public static final class i_2 {
        public static final PrimitiveKind a = PrimitiveKind.STRING.INSTANCE;
    }
}
