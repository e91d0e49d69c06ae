package ck;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/** Joins kotlin-reflect's JvmProtoBuf extensions that callers use (g = isRaw). */
public final class a_2 {
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, Boolean> g = JvmProtoBuf.isRaw;

    private a_2() {
    }
}
