/*
 * Supplies the widget kind keyed "LorroRen.Widget.Text": decode turns JSON parameters into layout
 * data, and createLayout builds the view for it. Decoding resolves a Json instance from the
 * service locator, decodes the element as TextWidgetParameters and casts the result to
 * EncodedLayoutData. Each instance reports the one shared static key.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.textwidget.TextWidgetLayout;

import app.util.DependencyResolver;
import common.LogUtils;
import app.util.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import layoutdata.EncodedLayoutData;

import parameters.ArgumentsHolder;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

import widget.WidgetException;

public final class TextWidgetProvider implements WidgetProvider {
    public static final WidgetCollectionConfiguration.Instance.WidgetKey key = new WidgetCollectionConfiguration.Instance.WidgetKey(
            "LorroRen.Widget.Text", 1);
    /**
     * Holds the static key, so getKey returns the same object for every instance.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey widgetKey = TextWidgetProvider.key;
    public static final WidgetCompanion Companion = new WidgetCompanion(null);

    public static final class WidgetCompanion {
        public WidgetCompanion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement element)
            throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // A missing element is reported as MissingParametersException, separately from decode
        // failures.
        if (element == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver resolver = ServiceLocator.resolver();
            // The Json binding is resolved with an empty argument list.
            Object[] arguments = new Object[0];
            Unit unit = Unit.INSTANCE;
            Json json = (Json) DependencyResolver.unwrap(resolver.resolve(
                    Reflection.getOrCreateKotlinClass(Json.class), unit,
                    new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(
                        DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(TextWidgetParameters.class)),
                        element);
            } catch (SerializationException exception) {
                // Serialization errors are logged before being rethrown; the message names the
                // class of EncodedLayoutData.Companion and gives the exception text.
                LogUtils.log(ServiceLocator.resolver().logger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            // A decoded value that is not EncodedLayoutData throws ClassCastException here, which
            // the outer catch converts.
            return (EncodedLayoutData) decoded;
        } catch (Throwable e) {
            throw new WidgetException.DecodeFailedException(element);
        }
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns a new layout on every call.
        return new TextWidgetLayout(context, null, 0, 6);
    }

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.widgetKey;
    }
}
