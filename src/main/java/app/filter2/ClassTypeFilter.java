/*
 * A stateless predicate over unwrapped Kotlin types that is true only when the type's constructor
 * names a type parameter whose containing declaration is a type alias; classes, aliases themselves
 * and types without a descriptor give false.
 */
package app.filter2;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class ClassTypeFilter extends Lambda implements Function1<UnwrappedType, Boolean> {

    public static final ClassTypeFilter INSTANCE = new ClassTypeFilter();

    public ClassTypeFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(UnwrappedType it) {
        Intrinsics.checkNotNullParameter(it, "it");

        KotlinType type = it;
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // The cast runs only after the instanceof test has passed, because && evaluates left to
        // right, so it cannot throw.
        return (descriptor != null && (descriptor instanceof TypeParameterDescriptor)) &&
                ((TypeParameterDescriptor) descriptor).getContainingDeclaration() instanceof TypeAliasDescriptor;
    }
}
