/*
 * Contract for building an onboarding page fragment from optional JSON params and a page id.
 * LayoutFactory implements it, signalling missing or undecodable params with its nested
 * exceptions.
 */
package app.onboarding;

import app.feature.FeatureErrors;

import kotlinx.serialization.json.JsonElement;

import onboarding3.OnboardingPageFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnboardingLayoutFactory {

    @NotNull
    OnboardingPageFragment<?> createLayout(@Nullable JsonElement params, @NotNull String pageId) throws FeatureErrors.FeatureException, LayoutFactory.LayoutException.DecodingFailedException, LayoutFactory.LayoutException.MissingParamsException, NoSuchMethodException;
}
