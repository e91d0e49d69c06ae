/*
 * Wraps an Assembly so that holders compare and hash by the assembly's runtime class alone; for
 * example, two AndroidAssembly holders with different contexts are equal.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AssemblyHolder {
    public final Assembly assembly;

    public AssemblyHolder(Assembly assembly) {
        Intrinsics.checkNotNullParameter(assembly, "assembly");
        this.assembly = assembly;
    }


    @Override
    public boolean equals(Object configClass) {
        if (configClass == null) {
            return false;
        }
        if (!(configClass instanceof AssemblyHolder)) {
            return false;
        }
        // Both sides are reduced to the Kotlin class of their runtime type; the assembly instances
        // themselves are never compared.
        KClass<?> baseAssembly = Reflection.getOrCreateKotlinClass((Class<?>) this.assembly.getClass());
        Assembly runtimeAssembly = ((AssemblyHolder) configClass).assembly;
        return Intrinsics.areEqual(baseAssembly, Reflection.getOrCreateKotlinClass((Class<?>) runtimeAssembly.getClass()));
    }


    @Override
    public int hashCode() {
        // Hashes the same Kotlin class that equals compares, so equal holders always have equal
        // hashes.
        return Reflection.getOrCreateKotlinClass((Class<?>) this.assembly.getClass()).hashCode();
    }
}
