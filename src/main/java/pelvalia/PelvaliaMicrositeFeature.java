/*
 * Feature bound to FEATURE_KEY whose params stay raw JSON from parsing to use. createFragment
 * hands them unchanged to the navigator for the web view feature, while computeRedirectionHash
 * decodes them as WebViewData with a Json instance resolved from ServiceLocator and keys the hash
 * on FEATURE_KEY and the decoded url. A failure inside its try block is logged and yields a hash
 * without a url.
 */
package pelvalia;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.webview.data.WebViewData;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import common.CoreExtensions;
import common.KotlinExtensions;
import app.util.ServiceLocator;

import app.registration2.BaseRegistrationFeature;

import injection.ArgumentsHolder;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import layouts.EncodedLayoutData;

import navigation.FeatureNavigator;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

import app.webview.WebViewFeature;

import java.util.Arrays;

/**
 * Feature that opens the Pelvalia microsite as a web view, guarded by PelvaliaRegisteredCondition.
 */
public final class PelvaliaMicrositeFeature extends BaseRegistrationFeature {
    public final FeatureKey feature;
    public final FeatureNavigator navigator;

    /**
     * The condition goes only to the superclass; the navigator is also kept here for
     * createFragment.
     */
    public PelvaliaMicrositeFeature(FeatureNavigator navigator, PelvaliaRegisteredCondition condition) {
        super(navigator, condition);
        this.navigator = navigator;
        this.feature = FEATURE_KEY;
    }

    @Override
    public FeatureKey getFeatureKey() { return feature; }

    @Override
    public Object parseParams(JsonElement jsonElement) {
        // The element is returned as is; its shape is first checked when computeRedirectionHash
        // decodes it.
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        return jsonElement;
    }

    @Override
    public Fragment createFragment(Object chipParams) {
        // A non-JsonElement argument fails this cast with ClassCastException; null passes the cast
        // and is rejected by the check below.
        JsonElement params = (JsonElement) chipParams;
        Intrinsics.checkNotNullParameter(params, "params");

        FeatureNavigator navigator = this.navigator;
        // The fragment comes from the web view feature's key, not this feature's, and the raw
        // params are forwarded for it to use.
        return navigator.open(new FeatureInfo(WebViewFeature.featureKey, params, null, 4));
    }

    /**
     * Compute the RedirectionHash; falls back to one without data when the params cannot be decoded.
     */
    @Override
    public RedirectionHash computeRedirectionHash(Object params) {
        JsonElement jsonElement = (JsonElement) params;
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        RedirectionHash redirectionHash;

        try {
            // companion is used only to name a class in the decoding warning text.
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;

            BindingResolver resolver = ServiceLocator.current();
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            // A Json instance is resolved on every call, with no arguments; a failure here lands
            // in the outer catch.
            Json decoder = (Json) KotlinExtensions.require(
                    resolver.resolve(
                            Reflection.getOrCreateKotlinClass(Json.class),
                            unit,
                            new ArgumentsHolder(Arrays.copyOf(args, 0))
                    )
            );

            Object data;
            try {
                data = decoder.decodeFromJsonElement(
                    KotlinExtensions.serializer(decoder.getSerializersModule(), Reflection.typeOf(WebViewData.class)),
                    jsonElement
                );
            } catch (SerializationException exception) {
                CoreExtensions.logWarning(
                    ServiceLocator.current().logger(),
                    "JsonElement decoding of " + companion.getClass() + " went wrong: " + exception.getMessage(),
                    null, null, new Object[0], 6
                );
                // Rethrowing sends the exception to the outer catch too, so a decoding failure
                // logs two warnings and still ends in the url-less hash.
                throw exception;
            }

            WebViewData webViewData = (WebViewData) data;
            redirectionHash = new RedirectionHash(FEATURE_KEY, webViewData.url);
        } catch (Throwable exception) {
            CoreExtensions.logWarning(
                ServiceLocator.current().logger(),
                "Error parsing FeatureParams " + jsonElement,
                null, exception, new Object[0], 2
            );
            // Built with FEATURE_KEY but no url, so every params value that fails to decode gets
            // the same key and a null url.
            redirectionHash = new RedirectionHash(FEATURE_KEY, null, 2);
        }

        return redirectionHash;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Same key for the binding in PelvaliaModule and for every redirection hash built here.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Microsite", 1);
}
