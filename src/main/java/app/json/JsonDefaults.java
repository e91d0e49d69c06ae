package app.json;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import jvm.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Json configuration block that turns on encoding of default values.
 */
public final class JsonDefaults extends Lambda implements Function1 {
    public static final JsonDefaults INSTANCE = new JsonDefaults();

    /** The same builder action under the name AndroidAssembly's Json reads it by. */
    public static final JsonDefaults DEFAULT = INSTANCE;

    public JsonDefaults() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        JsonBuilder jsonBuilder = (JsonBuilder) builder;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        // Without this, properties equal to their declared defaults are left out of encoded
        // output.
        jsonBuilder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }
}
