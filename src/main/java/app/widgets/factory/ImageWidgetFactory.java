/*
 * Supplies the image widget type: a fixed key, a new ImageWidgetLayout per createLayout call, and
 * a decode that reads ImageWidgetParameters from a JsonElement and returns them as layout data
 * without further checks. A Json instance is looked up from ServiceLocator each time decode runs.
 * Nothing but the key is kept between calls, so the methods need no order.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewidget.ImageWidgetLayout;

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

public final class ImageWidgetFactory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    /**
     * Holds the static KEY, set in the constructor; getKey returns it.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return key;
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        return new ImageWidgetLayout(context, null, 0, 6);
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement jsonElement) throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // Before the try, so a missing element keeps its own exception type.
        if (jsonElement == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
            Object[] arguments = new Object[0];
            kotlin.Unit qualifier = Unit.INSTANCE;
            // Cast to Json on every call; a wrong type is caught and wrapped below.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ImageWidgetParameters.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                // Logs, then rethrows into the outer catch.
                Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            // Relies on ImageWidgetParameters being EncodedLayoutData; a ClassCastException here
            // would also be wrapped below.
            return (EncodedLayoutData) decoded;
        }
        catch (Throwable unused) {
            // Catches every throwable from the try and replaces it with one that carries the input
            // element.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    static {
        Companion = new Companion(null);
        // Runs before any constructor, so KEY is set when instances copy it.
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Image", 1);
    }

    public ImageWidgetFactory() {
        super();
        this.key = ImageWidgetFactory.KEY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
