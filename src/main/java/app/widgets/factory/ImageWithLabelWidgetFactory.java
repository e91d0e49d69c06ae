/*
 * Supplies the image-with-label widget type: a fixed key, a new ImageWithLabelWidgetLayout per
 * createLayout call, and a decode that reads ImageWithLabelWidgetParameters from a JsonElement and
 * returns them as layout data. The decoder looks up its Json instance from ServiceLocator on each
 * call and keeps no state, so createLayout and decode may run in any order. Callers see only
 * MissingParametersException or DecodeFailedException from decode.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewithlabelwidget.ImageWithLabelWidgetLayout;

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

public final class ImageWithLabelWidgetFactory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return key;
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        return new ImageWithLabelWidgetLayout(context, null, 0, 6);
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement jsonElement) throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // Kept out of the try so a null element is not reported as a decode failure.
        if (jsonElement == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
            Object[] arguments = new Object[0];
            kotlin.Unit qualifier = Unit.INSTANCE;
            // Resolved with the Unit qualifier and an empty argument holder, then cast to Json.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ImageWithLabelWidgetParameters.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                // The logged text names the class of EncodedLayoutData.Companion and gives the
                // serializer's message.
                Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                // Rethrown so the outer catch wraps it.
                throw exception;
            }
            // A cast failure here is caught and wrapped like a decode error.
            return (EncodedLayoutData) decoded;
        }
        catch (Throwable unused) {
            // The caught throwable is dropped; only the input element travels with the new
            // exception.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    static {
        Companion = new Companion(null);
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.ImageWithLabel", 1);
    }

    public ImageWithLabelWidgetFactory() {
        super();
        // Every instance shares the one static KEY object.
        this.key = ImageWithLabelWidgetFactory.KEY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
