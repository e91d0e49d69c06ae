package vk;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** Holds a kotlin-reflect KotlinType (kotlin.reflect.jvm.internal.impl.types.KotlinType). */
public class a0_2 {
    public final KotlinType type;

    public a0_2(KotlinType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
