/*
 * Supplies the image collection widget type: a fixed key, a new ImageCollectionWidgetLayout per
 * createLayout call, and a decode that reads ImageCollectionWidgetParameters from a JsonElement.
 * decode also rejects parameters whose items list is empty, so any value it returns has at least
 * one item. The Json instance comes from ServiceLocator on each call, and nothing but the key is
 * kept between calls.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.ImageCollectionWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.imagecollectionwidget.ImageCollectionWidgetLayout;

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

public final class ImageCollectionWidgetFactory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return key;
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        return new ImageCollectionWidgetLayout(context, null, 0, 6);
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement jsonElement) throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // Sits before the try, so a null element yields MissingParametersException and not
        // DecodeFailedException.
        if (jsonElement == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
            Object[] arguments = new Object[0];
            kotlin.Unit qualifier = Unit.INSTANCE;
            // Cast to Json; a resolver returning another type fails here and is wrapped below.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ImageCollectionWidgetParameters.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                // Logged, then rethrown so the outer catch handles it like every other failure.
                Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            ImageCollectionWidgetParameters parameters = (ImageCollectionWidgetParameters) decoded;
            // For example, JSON that decodes to an empty items list throws here and reaches the
            // caller as DecodeFailedException, not as IllegalArgumentException.
            if (parameters.items.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return parameters;
        }
        catch (Throwable unused) {
            // Wraps any throwable from the try, the empty-list check included, together with the
            // input element; the caught one is not passed on.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    static {
        Companion = new Companion(null);
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.ImageCollection", 1);
    }

    public ImageCollectionWidgetFactory() {
        super();
        // Copies the static KEY, so getKey returns the same instance for every factory object.
        this.key = ImageCollectionWidgetFactory.KEY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
