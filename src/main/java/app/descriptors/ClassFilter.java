/*
 * Decides, for each function of a class, whether that function is included. AcceptAll includes
 * every function. ExcludeAnnotated includes a function only when its annotations lack
 * ClassFilters.EXCLUDED_ANNOTATION. Both keep no state and are shared through one INSTANCE each.
 */
package app.descriptors;

import app.descriptors.model.ClassDescriptor;
import app.descriptors.model.FunctionDescriptor;

import kotlin.jvm.internal.Intrinsics;

public interface ClassFilter {

    public static final class AcceptAll implements ClassFilter {
        public static final AcceptAll INSTANCE = new AcceptAll();

        @Override
        public boolean include(ClassDescriptor classDescriptor, FunctionDescriptor function) {
            // Throws for a null class descriptor, even though the result never depends on it.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return true;
        }
    }

    public static final class ExcludeAnnotated implements ClassFilter {
        public static final ExcludeAnnotated INSTANCE = new ExcludeAnnotated();

        @Override
        public boolean include(ClassDescriptor classDescriptor, FunctionDescriptor function) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Functions carrying the excluded annotation are left out
            return !function.getAnnotations().hasAnnotation(ClassFilters.EXCLUDED_ANNOTATION);
        }
    }

    boolean include(ClassDescriptor classDescriptor, FunctionDescriptor function);
}
