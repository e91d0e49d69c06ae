/*
 * A holder that cannot be instantiated; its nested Params extends LayoutFactory.LayoutException
 * with a null argument and only a private constructor, so nothing outside LayoutException can
 * subclass it.
 */
package app.onboarding;

/**
 * The page layout errors of LayoutFactory.LayoutException under the name OnboardingPageResolver gives them:
 * LayoutException.Params.MissingParamsException and .DecodingFailedException are the classes LayoutFactory throws,
 * inherited by Params.
 */
public final class LayoutException {
    private LayoutException() {
    }

    public abstract static class Params extends LayoutFactory.LayoutException {
        private Params() {
            super(null);
        }
    }
}
