/*
 * Supplies one button widget type: a fixed key, a new ButtonWidgetLayout for each createLayout
 * call, and a decode that turns a JsonElement into ButtonWidgetParameters with a Json instance
 * looked up from ServiceLocator on every call. Apart from the key, no state is kept, so the
 * methods can be called in any order. decode reports a null element as MissingParametersException
 * and any later failure as DecodeFailedException.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters;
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

import app.util.Logging;
import app.util.ServiceLocator;

public final class ButtonWidgetFactory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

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
        // Checked outside the try so this exception reaches the caller unwrapped.
        if (jsonElement == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
            Object[] arguments = new Object[0];
            kotlin.Unit qualifier = Unit.INSTANCE;
            // The resolver's result is cast to Json; a wrong type fails here and ends as
            // DecodeFailedException.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ButtonWidgetParameters.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                // Logs before rethrowing; the message names the class of
                // EncodedLayoutData.Companion, which is the same in every factory.
                Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            // A decoded value that is not EncodedLayoutData throws ClassCastException, which the
            // catch below also handles.
            return (EncodedLayoutData) decoded;
        }
        catch (Throwable unused) {
            // Every failure in the try, including the rethrown SerializationException, becomes one
            // exception holding the input element; the caught throwable is not passed on.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    static {
        Companion = new Companion(null);
        // Same key string as the V2 button factory; only the second argument differs.
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Button", 1);
    }

    public ButtonWidgetFactory() {
        super();
        this.key = ButtonWidgetFactory.KEY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
