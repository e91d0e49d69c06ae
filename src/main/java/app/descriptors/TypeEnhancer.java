/*
 * Maps a type computed for a ClassId to the type callers should use. Identity returns the computed
 * type unchanged, ignores the ClassId and rejects only a null type.
 */
package app.descriptors;

import app.descriptors.name.ClassId;
import app.descriptors.type.SimpleType;

import kotlin.jvm.internal.Intrinsics;

public interface TypeEnhancer {

    public static final class Identity implements TypeEnhancer {
        public static final Identity INSTANCE = new Identity();

        @Override
        public SimpleType enhance(ClassId classId, SimpleType computedType) {
            Intrinsics.checkNotNullParameter(computedType, "computedType");
            return computedType;
        }
    }

    SimpleType enhance(ClassId classId, SimpleType computedType);
}
