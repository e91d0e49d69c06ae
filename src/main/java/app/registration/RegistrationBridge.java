/*
 * Receives registration data from JavaScript running in an Android WebView. The
 * JavascriptInterface annotation exposes sendDataToPTWebView to page scripts. The method parses
 * the incoming string as JSON into RegistrationData with the Json instance from the service
 * locator, then passes the result to the callback given at construction. A decoding failure is
 * logged and rethrown, so the callback runs only for successfully decoded data.
 */
package app.registration;

import android.webkit.JavascriptInterface;

import androidx.activity.c_2;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.pelvalia.registration.model.RegistrationData;

import kotlin.Unit;

import java.util.Arrays;

import app.di2.binding.ArgumentsHolder;

import app.di2.resolution.BindingResolver;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import app.layout.EncodedLayoutData;

public final class RegistrationBridge {
    public final Function1<RegistrationData, Unit> callback;

    public RegistrationBridge(Function1<? super RegistrationData, Unit> callback) {
        // An unchecked cast narrows the wildcard type; the same callback object is stored.
        this.callback = (Function1<RegistrationData, Unit>) callback;
    }

    @JavascriptInterface
    public final void sendDataToPTWebView(String jsonDataObjAsStr) {
        // A null string from the page fails here, before any decoding.
        Intrinsics.checkNotNullParameter(jsonDataObjAsStr, "jsonDataObjAsStr");
        Function1<RegistrationData, Unit> callback = this.callback;
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        kotlinx.serialization.StringFormat format = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            // Parsing and decoding happen in one step; text that does not fit RegistrationData
            // raises SerializationException, which is caught below.
            decoded = format.decodeFromString(DependencyResolver.serializerFor(format.getSerializersModule(), Reflection.typeOf(RegistrationData.class)), jsonDataObjAsStr);
        } catch (SerializationException e) {
            // Log the decoding failure, then pass it on
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.buildMessage(companion, c_2.a("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
        ((Function1) callback).invoke(decoded);
    }
}
