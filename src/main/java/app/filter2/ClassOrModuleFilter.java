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
 * Returns true when the classifier is a type alias or any type parameter. Types without a
 * declaration descriptor give false.
 */
public final class ClassOrModuleFilter extends Lambda implements Function1<UnwrappedType, Boolean> {

    public static final ClassOrModuleFilter INSTANCE = new ClassOrModuleFilter();

    public ClassOrModuleFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(UnwrappedType it) {
        Intrinsics.checkNotNullParameter(it, "it");

        KotlinType type = it;
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        return descriptor != null && (descriptor instanceof TypeAliasDescriptor || descriptor instanceof TypeParameterDescriptor);
    }
}
