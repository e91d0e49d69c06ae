/*
 * Turns an OnboardingPageInfo into a page fragment. It looks up an OnboardingLayoutFactory in the
 * global resolver, using the page's key as the lookup value, and has it build the layout from the
 * page's params and id. A new lookup is made on every call. Nothing is caught here, so any
 * exception from the lookup or from createLayout reaches the caller.
 */
package app.onboarding2;

import app.onboarding.LayoutException;
import app.onboarding.OnboardingLayoutFactory;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo;

import kotlin.jvm.internal.Reflection;

import navigation.RedirectionException;

import onboarding3.OnboardingPageFragment;

import registry.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageResolver {
    public final OnboardingPageFragment<?> resolvePage(OnboardingPageInfo onboardingPageInfo0) throws RedirectionException.NotFoundException, LayoutException.Params.DecodingFailedException, LayoutException.Params.MissingParamsException, NoSuchMethodException {
        Intrinsics.checkNotNullParameter(onboardingPageInfo0, "pageInfo");
        return ((OnboardingLayoutFactory)DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(OnboardingLayoutFactory.class), onboardingPageInfo0.key, new ArgumentsHolder(new Object[0])))).createLayout(onboardingPageInfo0.params, onboardingPageInfo0.id);
    }
}
