/*
 * Supplies the widget kind keyed "LorroRen.Widget.TitleSubtitle", following the same decode and
 * layout steps as the text provider but with TitleSubtitleWidgetParameters and
 * TitleSubtitleWidgetLayout. decode obtains Json from the service locator, decodes the element
 * into the parameter type and casts the result to EncodedLayoutData; createLayout builds a fresh
 * view.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.TitleSubtitleWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.titlesubtitlewidget.TitleSubtitleWidgetLayout;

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

public final class TitleSubtitleWidgetProvider implements WidgetProvider {
    public static final WidgetCollectionConfiguration.Instance.WidgetKey key = new WidgetCollectionConfiguration.Instance.WidgetKey(
            "LorroRen.Widget.TitleSubtitle", 1);
    /**
     * Copies the static key, so each instance answers getKey with the same object.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey widgetKey = TitleSubtitleWidgetProvider.key;
    public static final WidgetCompanion Companion = new WidgetCompanion(null);

    public static final class WidgetCompanion {
        public WidgetCompanion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement element)
            throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException {
        // Null input means no parameters were given, and it raises MissingParametersException
        // before any decoding.
        if (element == null) {
            throw new WidgetException.MissingParametersException();
        }
        try {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver resolver = ServiceLocator.resolver();
            // No arguments are passed when resolving the Json binding.
            Object[] arguments = new Object[0];
            Unit unit = Unit.INSTANCE;
            Json json = (Json) DependencyResolver.unwrap(resolver.resolve(
                    Reflection.getOrCreateKotlinClass(Json.class), unit,
                    new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(
                        DependencyResolver.serializer(json.getSerializersModule(),
                                Reflection.typeOf(TitleSubtitleWidgetParameters.class)),
                        element);
            } catch (SerializationException exception) {
                // The log line uses the class of EncodedLayoutData.Companion rather than the
                // parameter type, plus the exception message; the exception is then rethrown.
                LogUtils.log(ServiceLocator.resolver().logger(),
                        "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            // This cast throws ClassCastException when the decoded object is not
            // EncodedLayoutData, and the catch below turns that into a decode failure.
            return (EncodedLayoutData) decoded;
        } catch (Throwable e) {
            throw new WidgetException.DecodeFailedException(element);
        }
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        // context must be non-null, and the layout is created anew on each call.
        Intrinsics.checkNotNullParameter(context, "context");
        return new TitleSubtitleWidgetLayout(context, null, 0, 6);
    }

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.widgetKey;
    }
}
