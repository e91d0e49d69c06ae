/*
 * Declares four per-class queries that return collections of constructors, functions for a name,
 * nested class names and supertypes. Empty answers each query with nothing, so callers get a
 * provider that adds no members.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import app.descriptors.name.Name;
import app.descriptors.type.KotlinType;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public interface ExtraMemberProvider {

    /**
     * Keeps no state and is shared through INSTANCE. Each method returns Kotlin's shared
     * EmptyList, so callers get an empty read-only collection rather than null.
     */
    public static final class Empty implements ExtraMemberProvider {
        public static final Empty INSTANCE = new Empty();

        @Override
        public Collection<Name> getNestedClassNames(ClassDescriptor classDescriptor) {
            // Rejects a null class descriptor before answering.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<FunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor) {
            // The name argument is not examined, so every name gives the same empty result.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<KotlinType> getSupertypes(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }
    }

    Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

    Collection<FunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor);

    Collection<Name> getNestedClassNames(ClassDescriptor classDescriptor);

    Collection<KotlinType> getSupertypes(ClassDescriptor classDescriptor);
}
