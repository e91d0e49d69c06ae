/*
 * Splits building into decoding, then use: the final JSON entry points check for null, decode the
 * params through one ring of methods, then pass the decoded value into the fragment ring or the
 * hash ring. Each ring's methods call one another in a circle, so a subclass must override at
 * least one method of every ring it uses; with none overridden the calls go round until the stack
 * overflows.
 */
package feature;

import androidx.fragment.app.Fragment;

import app.logging.LogLevel;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import features.FeatureErrors;

import kotlinx.serialization.json.JsonElement;

/**
 * A feature whose params decode into T. Subclasses give the key, the decoding, the fragment and the
 * redirection hash for decoded params; each of those has several names among the features, and the
 * names of one role hand on to each other, so a subclass overrides any one of them.
 */
public abstract class FeatureBase<T> implements Feature {

    /**
     * getFeatureKey and getKey call each other, so overriding either gives both the same key.
     */
    public FeatureKey getFeatureKey() {
        return getKey();
    }

    public FeatureKey getKey() {
        return getFeatureKey();
    }

    /**
     * The decoding ring: override decodeParams, decode or parseParams and all three return that
     * result.
     */
    public T decodeParams(JsonElement params) {
        return decode(params);
    }

    public T decode(JsonElement params) {
        return parseParams(params);
    }

    public T parseParams(JsonElement params) {
        return decodeParams(params);
    }

    /**
     * The fragment ring of five names; it gets the decoded value, never the raw JSON.
     */
    public Fragment createFragment(T params) throws Exception {
        return createLayout(params);
    }

    public Fragment createLayout(T params) throws Exception {
        return fragmentInstanceWith(params);
    }

    public Fragment fragmentInstanceWith(T params) throws Exception {
        return createScreen(params);
    }

    public Fragment createScreen(T params) throws Exception {
        return createWebViewLayout(params);
    }

    public Fragment createWebViewLayout(T params) throws Exception {
        return createFragment(params);
    }

    /**
     * The hash ring of seven names; redirectionHashFor(T) is a separate overload from the
     * JsonElement one below.
     */
    public RedirectionHash createRedirectionHash(T params) {
        return redirectionHash(params);
    }

    public RedirectionHash redirectionHash(T params) {
        return redirectionHashFor(params);
    }

    public RedirectionHash redirectionHashFor(T params) {
        return getRedirectionHash(params);
    }

    public RedirectionHash getRedirectionHash(T params) {
        return buildRedirection(params);
    }

    public RedirectionHash buildRedirection(T params) {
        return redirectionHashOf(params);
    }

    public RedirectionHash redirectionHashOf(T params) {
        return computeRedirectionHash(params);
    }

    public RedirectionHash computeRedirectionHash(T params) {
        return createRedirectionHash(params);
    }

    @Override
    public final Fragment createFragment(JsonElement params) {
        // Final, so this entry point always goes through create; create itself can still be
        // overridden.
        return create(params);
    }

    /**
     * Missing params fail as MissingParams; anything that goes wrong while decoding them or
     * building the fragment is logged and fails as ParseFailed, carrying the params.
     */
    public Fragment create(JsonElement params) {
        if (params == null) {
            throw new FeatureErrors.MissingParams();
        }
        try {
            // decodeParams returns T, so this calls the createFragment(T) overload, not the final
            // JSON one.
            return createFragment(decodeParams(params));
        } catch (Throwable error) {
            ServiceLocator.current().getLogger().log(LogLevel.WARN, "Error parsing FeatureParams " + params, null, error);
            throw new FeatureErrors.ParseFailed(params);
        }
    }

    @Override
    public final RedirectionHash createRedirectionHash(JsonElement params) {
        return redirectionHashFor(params);
    }

    /** Without params the hash names the feature alone. */
    public RedirectionHash redirectionHashFor(JsonElement params) {
        if (params == null) {
            return new RedirectionHash(getFeatureKey(), null);
        }
        // Unlike create, null params are no error here and decoding failures are not caught, so
        // they reach the caller unlogged.
        return createRedirectionHash(decodeParams(params));
    }
}
