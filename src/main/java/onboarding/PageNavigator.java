/*
 * Contract for onboarding page navigation: move to the page after a given id, expose progress as
 * an OnboardingSequence, and build the first fragment. Its checked NavigationException has one
 * case, raised when the context offers neither a page nor a feature.
 */
package onboarding;

import androidx.appcompat.widget.w;
import androidx.fragment.app.Fragment;

import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.OnboardingSequence;

import app.host.FragmentHost;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PageNavigator {

    /**
     * @param pushToStack when true, the page is recorded in the onboarding's completed pages.
     */
    void navigateTo(FragmentHost fragmentHost, String pageId, boolean pushToStack);

    /**
     * OnboardingPageNavigator returns the same instance that its findPage updates.
     */
    OnboardingSequence getSequence();

    /**
     * OnboardingPageNavigator's version may throw NoPageNoFeatureException although it is not
     * declared.
     */
    Fragment createFragment();

    /**
     * Extends Throwable directly, so it is checked and not a RuntimeException.
     */
    abstract class NavigationException extends Throwable {
        /**
         * The marker is not read; the subclass passes null.
         */
        public NavigationException(DefaultConstructorMarker marker) {}

        public static final class NoPageNoFeatureException extends NavigationException {
            public final OnboardingContext context;

            public NoPageNoFeatureException(OnboardingContext context) {
                super(null);
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            /**
             * Equality and hashCode depend only on context, so two exceptions for equal contexts
             * compare equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof NavigationException.NoPageNoFeatureException)) {
                    return false;
                }
                NavigationException.NoPageNoFeatureException other = (NavigationException.NoPageNoFeatureException) o;
                if (!Intrinsics.areEqual(context, other.context)) {
                    return false;
                }
                return true;
            }

            @Override
            public String getMessage() {
                // getSuperclass never returns null here, so the message names NavigationException,
                // then the context and a period.
                StringBuilder builder = w.c('[');
                Class superclass = NavigationException.NoPageNoFeatureException.class.getSuperclass();
                return builder.append(superclass != null ? superclass.getSimpleName() : null)
                        .append("] Couldn't retrieve Page nor Feature ").append(context).append('.').toString();
            }

            @Override
            public int hashCode() {
                return context.hashCode();
            }

            @Override
            public String toString() {
                return androidx.activity.c_2.a("NoPageNoFeatureException(context=").append(context).append(')').toString();
            }
        }
    }
}
