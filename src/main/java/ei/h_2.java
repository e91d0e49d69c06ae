package ei;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import tl.c_2;

/**
 * Joins kotlinx.serialization.json.JsonKt.Json$default(from, builderAction): bit 1 of mask means
 * "from Json.Default". The block gets a tl.c_2 (also a json.JsonBuilder) and sets its fields.
 */
public final class h_2 {
    public static Json c(Json from, Function1 builderAction, int mask) {
        return JsonKt.Json((mask & 1) != 0 ? Json.Default : from, builder -> {
            c_2 settings = new c_2(builder);
            builderAction.invoke(settings);
            settings.applyTo(builder);
            return Unit.INSTANCE;
        });
    }
}
