package vk;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/** Holds a kotlin-reflect SimpleType (kotlin.reflect.jvm.internal.impl.types.SimpleType). */
public class h0_2 extends a0_2 {
    public final SimpleType simpleType;

    public h0_2(SimpleType simpleType) {
        super(simpleType);
        this.simpleType = simpleType;
    }
}
