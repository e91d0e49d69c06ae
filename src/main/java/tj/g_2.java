/*
 * Builds a kotlin-reflect RawTypeImpl from both bounds' simpleType, lower then upper, and passes
 * it to the superclass constructor.
 */
package tj;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl;

import vk.a0_2;
import vk.h0_2;

/** Holds kotlin-reflect's RawTypeImpl, the flexible type of a raw Java type. */
public final class g_2 extends a0_2 {
    public g_2(h0_2 lowerBound, h0_2 upperBound) {
        super(new RawTypeImpl(lowerBound.simpleType, upperBound.simpleType));
    }
}
