/*
 * Supplies the JaltaVia widget type: a fixed key, a new JaltaViaWidgetLayout per createLayout
 * call, and a decode that reads JaltaViaWidgetParameters from a JsonElement and returns them
 * unchanged as layout data. A Json instance is looked up from ServiceLocator on each decode call,
 * and apart from the key nothing is stored, so calls need no order. decode raises
 * MissingParametersException for null input and DecodeFailedException for any other failure.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.JaltaViaWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.linkscollectionwidget.JaltaViaWidgetLayout;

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

public final class JaltaViaWidgetFactory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return key;
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        return new JaltaViaWidgetLayout(context, null, 0, 6);
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement jsonElement) throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // Outside the try, so this is the one exception not turned into DecodeFailedException.
        if (jsonElement == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
            Object[] arguments = new Object[0];
            kotlin.Unit qualifier = Unit.INSTANCE;
            // Cast to Json; a wrong type lands in the outer catch.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(JaltaViaWidgetParameters.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                // Logged here and rethrown for the outer catch.
                Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            // The decoded parameters are used as layout data directly; a failing cast is wrapped
            // below.
            return (EncodedLayoutData) decoded;
        }
        catch (Throwable unused) {
            // Replaces every caught throwable with one that holds the input element.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    static {
        Companion = new Companion(null);
        // Set before any instance exists, because static initialisation comes before construction.
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.JaltaVia", 1);
    }

    public JaltaViaWidgetFactory() {
        super();
        // getKey returns this copy of the shared KEY.
        this.key = JaltaViaWidgetFactory.KEY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
