/*
 * Decodes a second button parameter format and converts it into the same ButtonWidgetParameters
 * and ButtonWidgetLayout that the first button factory uses. decode reads ButtonWidgetV2Parameters
 * with a Json instance looked up from ServiceLocator, resolves its onTap value into a Route
 * through the injected DeepLinkResolver, then copies icon, text, colors and analytics next to that
 * route. A null element raises MissingParametersException; every other failure, an unresolved
 * route included, leaves as DecodeFailedException carrying the input element.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters;
import com.allevan.lorroren.widgets.initializer.ButtonWidgetV2Parameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import resolver.BindingResolver;

import params.ArgumentsHolder;

import layoutdata.EncodedLayoutData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import widget.WidgetException;

import app.deeplink.DeepLinkResolver;
import app.util.Logging;
import app.util.ServiceLocator;

public final class ButtonWidgetV2Factory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;
    /**
     * Used by decode to turn the tap target into a Route.
     */
    public final DeepLinkResolver router;

    public ButtonWidgetV2Factory(DeepLinkResolver router) {
        super();
        this.router = router;
        this.key = ButtonWidgetV2Factory.KEY;
    }

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return key;
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        return new ButtonWidgetLayout(context, null, 0, 6);
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement jsonElement) throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // Outside the try, so this exception is not rewrapped.
        if (jsonElement == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
            Object[] arguments = new Object[0];
            kotlin.Unit qualifier = Unit.INSTANCE;
            // The resolved object is cast to Json on every call; a wrong type ends as
            // DecodeFailedException.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ButtonWidgetV2Parameters.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                // Logs and rethrows so the outer catch can wrap the error.
                Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            ButtonWidgetV2Parameters parameters = (ButtonWidgetV2Parameters) decoded;
            // A null result stops decoding before any parameters are built.
            Route route = DeepLinkResolver.Defaults.resolveRoute$default(this.router, parameters.onTap, null, 2, null);
            if (route == null) {
                // Thrown inside the try, so the outer catch replaces it with a
                // DecodeFailedException that holds jsonElement.
                throw new WidgetException.DecodeFailedException(null, 1);
            }
            // The result is the first button factory's type, so decode returns a route that is
            // already resolved instead of the raw onTap value.
            return new ButtonWidgetParameters(parameters.iconName, parameters.text, parameters.colors, parameters.analytics, route);
        }
        catch (Throwable unused) {
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    static {
        Companion = new Companion(null);
        // Same key string as the first button factory; only the second argument differs.
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Button", 2);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
