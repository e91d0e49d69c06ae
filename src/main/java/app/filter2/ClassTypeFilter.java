package app.filter2;

import descriptors.ClassifierDescriptor;
import descriptors.TypeAliasDescriptor;
import descriptors.TypeParameterDescriptor;

import functions.Function1;

import internal.Lambda;

import intrinsics.Intrinsics;

import types.KotlinType;
import types.UnwrappedType;

/**
 * Returns true only when the type's classifier is a type parameter declared by a type alias. A
 * null classifier gives false.
 */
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
        return (descriptor != null && (descriptor instanceof TypeParameterDescriptor)) &&
                ((TypeParameterDescriptor) descriptor).getContainingDeclaration() instanceof TypeAliasDescriptor;
    }
}
