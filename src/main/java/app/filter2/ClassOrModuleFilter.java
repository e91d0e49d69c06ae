/*
 * A stateless one-argument predicate over unwrapped Kotlin types. It returns true when the type's
 * constructor is declared by a type alias or by a type parameter, and false for any other
 * classifier or when there is no declaration descriptor.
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

public final class ClassOrModuleFilter extends Lambda implements Function1<UnwrappedType, Boolean> {

    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final ClassOrModuleFilter INSTANCE = new ClassOrModuleFilter();

    public ClassOrModuleFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(UnwrappedType it) {
        Intrinsics.checkNotNullParameter(it, "it");

        KotlinType type = it;
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // A null descriptor short-circuits to false before either instanceof test runs.
        return descriptor != null && (descriptor instanceof TypeAliasDescriptor || descriptor instanceof TypeParameterDescriptor);
    }
}
