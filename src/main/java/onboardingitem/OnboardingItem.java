/*
 * Encoded layout data that also reports the id of its page.
 */
package onboardingitem;

import layouts.EncodedLayoutData;

public interface OnboardingItem<T extends OnboardingItem<T>> extends EncodedLayoutData<T> {
    String getPageId();
}
