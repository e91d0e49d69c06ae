/*
 * Declares class descriptor lookups: all classes under an FqName, one class by ClassId, and a
 * yes-or-no test on an FqName and Name.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import app.descriptors.name.ClassId;
import app.descriptors.name.FqName;
import app.descriptors.name.Name;

import java.util.Collection;

public interface ClassFinder {
    Collection<ClassDescriptor> findClasses(FqName fqName);

    ClassDescriptor findClass(ClassId classId);

    boolean isSameOuterClass(FqName fqName, Name name);
}
