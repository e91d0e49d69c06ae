package vk;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;

/** Hands on to kotlin-reflect's KotlinTypeFactory (b = flexibleType). */
public final class b0_2 {
    private b0_2() {
    }

    public static a0_2 b(h0_2 lowerBound, h0_2 upperBound) {
        return new a0_2(KotlinTypeFactory.flexibleType(lowerBound.simpleType, upperBound.simpleType));
    }
}
