/*
 * Builds a Json from a base instance and a builder action. When the lowest bit of mask is set
 * (mask 1 or 3), from is ignored and Json.Default is the base; mask 0 or 2 uses from.
 */
package app.flow;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** The app's Json as AndroidAssembly builds it: kotlinx Json(from, builderAction) (JsonKt.Json). */
public final class StateFlowsKt {
    private StateFlowsKt() {
    }

    /** create with the default-argument mask of the compiled call (bit 1: from Json.Default). */
    public static Json create$default(Json from, Function1 builderAction, int mask) {
        return JsonKt.Json((mask & 1) != 0 ? Json.Default : from, builderAction);
    }
}
