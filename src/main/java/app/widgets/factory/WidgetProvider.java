/*
 * Contract for one widget kind: a key that identifies it, decoding of its JSON parameters into
 * layout data (which may fail with missing-parameter or decode errors), and creation of its view.
 */
package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetLayout;

import kotlinx.serialization.json.JsonElement;

import layoutdata.EncodedLayoutData;

import widget.WidgetException;

public interface WidgetProvider {

    WidgetCollectionConfiguration.Instance.WidgetKey getKey();

    EncodedLayoutData<?> decode(JsonElement data)
            throws WidgetException.MissingParametersException, WidgetException.DecodeFailedException;

    WidgetLayout<?> createLayout(Context context);
}
