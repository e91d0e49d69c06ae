/*
 * Checks that decoded filtering info becomes a FilteringState whose top-level predicate comes from
 * the text and whose filter predicates come from the checked options. It then checks that the
 * state, once changed, survives an encode and decode round trip, and that an unknown filter type
 * fails to decode. Both tests go through decode and the shared JSON instance.
 */
package filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;

public class FilteringStateTest {
    // As the app's Json is set up (app.json.JsonDefaults): default values are written too.
    private static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        builder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    });

    /**
     * One checkbox filter, "genre", with three options: rock and jazz are checked, and pop is
     * unchecked because it has no "checked" key. The top-level predicate refers to this filter by
     * its key.
     */
    private static final String FILTERING = "{\"predicate\":\"FILTER genre AND TAG live\",\"filters\":{\"genre\":"
            + "{\"type\":\"checkbox\",\"label\":\"filter.genre\",\"operator\":\"OR\",\"order\":1,\"options\":["
            + "{\"label\":\"rock\",\"predicate\":\"TAG rock\",\"checked\":true},"
            + "{\"label\":\"pop\",\"predicate\":\"TAG pop\"},"
            + "{\"label\":\"jazz\",\"predicate\":\"TAG jazz\",\"checked\":true}]}}}";

    private static FilteringInfo decode(String text) {
        return JSON.decodeFromString(FilteringInfo.Companion.serializer(), text);
    }

    private static FilteringPredicate.Tag tag(String value) {
        return new FilteringPredicate.Tag(value);
    }

    @Test
    public void checkedOptionsMakeTheFiltersPredicateAndTheStateIsSavedAsItStands() {
        FilteringState state = new FilteringState(decode(FILTERING));
        FilteringState.Filter.CheckBox genre = (FilteringState.Filter.CheckBox) state.filters.get("genre");

        // "FILTER genre AND TAG live" becomes a Logic node with the filter reference on the left
        // and the tag on the right.
        assertEquals(new FilteringPredicate.Logic(new FilteringPredicate.Filter("genre"), FilteringPredicate.Operator.AND, tag("live")), state.predicate);
        // Only checked options feed the filter's predicate, joined by the filter's OR operator, so
        // rock and jazz give rock OR jazz and pop is left out.
        assertEquals(new FilteringPredicate.Logic(tag("rock"), FilteringPredicate.Operator.OR, tag("jazz")), genre.getPredicate());

        genre.options.get(0).checked = false;
        genre.options.get(2).checked = false;
        // With no option checked, the filter has no predicate at all (null) rather than an empty
        // Logic.
        assertEquals(null, genre.getPredicate());
        genre.options.get(1).checked = true;
        // Round trip: the changed state, with only pop checked, goes back into a FilteringInfo, is
        // encoded with defaults and is decoded into a new state. That state must equal the changed
        // one and keep the filter's order of 1.
        FilteringState restored = new FilteringState(decode(JSON.encodeToString(FilteringInfo.Companion.serializer(), new FilteringInfo(state))));
        assertEquals(state, restored);
        assertEquals(1, restored.filters.get("genre").order);
    }

    @Test
    public void aFilterOfAnUnknownKindIsRejected() {
        try {
            // Replacing "checkbox" with "slider" changes only the type value, so the decode must
            // fail on the type alone, with this exact message.
            decode(FILTERING.replace("checkbox", "slider"));
            fail();
        } catch (SerializationException e) {
            assertEquals("Unknown filter type slider", e.getMessage());
        }
    }
}
