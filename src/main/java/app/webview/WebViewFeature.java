/*
 * Decodes JSON parameters into WebViewData and builds a WebViewScreen. The screen's address goes
 * through localization, then local storage substitution, then a URL check. decodeParams runs first
 * on the raw JsonElement, and createFragment and redirectionHash then cast the decoded object back
 * to WebViewData. The LocalStorage and LocalizationService come in through the constructor, which
 * WebViewFeatureFactory calls with resolved instances.
 */
package app.webview;

import androidx.fragment.app.Fragment;

import app.localstorage.LocalStorage;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import app.webview2.WebViewScreen;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.webview.WebViewLayoutData;
import com.allevan.lorroren.webview.data.WebViewData;

import java.io.UnsupportedEncodingException;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import layoutdata.EncodedLayoutData;

import localization.LocalizationService;

import navigation.FeatureBase;

import patterns.UrlPatterns;

import registry.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

/**
 * Feature registered under "LorroRen.WebView". It turns decoded WebViewData into a
 * WebViewScreen.
 */
public final class WebViewFeature extends FeatureBase {
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker0) {
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final FeatureKey featureKey = new FeatureKey("LorroRen.WebView", 1);
    public final FeatureKey key;
    /**
     * Applied by createFragment to the already localized address.
     */
    public final LocalStorage localStorage;
    public final LocalizationService localizationService;

    public WebViewFeature(LocalStorage localStorage0, LocalizationService localizationService0) {
        this.localStorage = localStorage0;
        this.localizationService = localizationService0;
        this.key = WebViewFeature.featureKey;
    }

    @Override  // navigation.FeatureBase
    public Object decodeParams(JsonElement jsonElement0) {
        Intrinsics.checkNotNullParameter(jsonElement0, "params");
        EncodedLayoutData.Companion encodedLayoutData$Companion0 = EncodedLayoutData.Companion;
        // The Json decoder is resolved on every call with Unit.INSTANCE and no arguments rather
        // than kept in a field.
        Json jsonDecoder0 = (Json)DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Object object0;
        try {
            object0 = jsonDecoder0.decodeFromJsonElement(DependencyResolver.serializer(jsonDecoder0.getSerializersModule(), Reflection.typeOf(WebViewData.class)), jsonElement0);
        }
        catch(SerializationException serializationException0) {
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.join(encodedLayoutData$Companion0, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", serializationException0), null, null, new Object[0], 6);
            // Logged, then rethrown unchanged, so a decoding failure still reaches the caller.
            throw serializationException0;
        }
        return (WebViewData)object0;
    }

    @Override  // navigation.FeatureBase
    public Fragment createFragment(Object object0) throws UnsupportedEncodingException, NoSuchMethodException {
        WebViewData webViewData0 = (WebViewData)object0;
        Intrinsics.checkNotNullParameter(webViewData0, "params");
        // The raw url goes through localize first and then through localStorage.substitute, each
        // step working on the previous step's output.
        String s1 = ServiceLocator.localize(this.localizationService, webViewData0.url);
        String s2 = this.localStorage.substitute(s1);
        // A substituted address that is not valid falls back to the original one.
        if(!UrlPatterns.VALID_URL.matcher(s2).matches()) {
            s2 = webViewData0.url;
        }
        // The hash given to the layout comes from redirectionHash, so it is built from the raw
        // url, not from the address actually loaded.
        WebViewLayoutData webViewLayoutData0 = new WebViewLayoutData(s2, webViewData0.options, this.redirectionHash(webViewData0));
        return new WebViewScreen(webViewLayoutData0);
    }

    @Override  // navigation.FeatureBase
    public RedirectionHash redirectionHash(Object object0) {
        WebViewData webViewData0 = (WebViewData)object0;
        Intrinsics.checkNotNullParameter(webViewData0, "params");
        // Only the raw url goes into the hash, so two WebViewData with the same url but different
        // options give hashes built from the same values.
        return new RedirectionHash(WebViewFeature.featureKey, webViewData0.url);
    }

    @Override  // navigation.FeatureBase
    public FeatureKey getKey() {
        return this.key;
    }
}
