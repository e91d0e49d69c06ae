package app.conditions.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.container.DependencyContainer;
import app.datetime.LocaleManager;
import app.logging.noop.NoOpLogger;
import app.util.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.BeforeClass;
import org.junit.Test;

import pi.a_2;

public class PredicateParserTest {
    @BeforeClass
    public static void installRoot() {
        ServiceLocator.install(new LocaleManager(new NoOpLogger(), new DependencyContainer(null, 0), null));
    }

    private static Map<String, a_2<Boolean>> values(Object... idsAndValues) {
        Map<String, a_2<Boolean>> map = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            Boolean value = (Boolean) idsAndValues[i + 1];
            map.put((String) idsAndValues[i], () -> value);
        }
        return map;
    }

    private static boolean check(String predicate, Object... idsAndValues) {
        return new PredicateParser().parse(predicate).evaluateBoolean(values(idsAndValues));
    }

    @Test
    public void evaluatesAPredicateOnceAndAsAFlow() throws InterruptedException {
        Condition condition = new PredicateParser().parse("wifi AND NOT (late OR closed_2)");

        assertTrue(condition.evaluateBoolean(values("wifi", true, "late", false, "closed_2", false)));
        Map<String, Flow<Boolean>> flows = new HashMap<>();
        flows.put("wifi", FlowKt.flowOf(true));
        flows.put("late", FlowKt.flowOf(false));
        flows.put("closed_2", FlowKt.flowOf(true));
        Flow<Boolean> flow = condition.evaluate(flows);
        assertEquals(Boolean.FALSE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation)));
    }

    @Test
    public void mixedOperatorsFoldLeft() {
        // (a OR b) AND c; with AND binding tighter it would be true.
        assertFalse(check("a OR b AND c", "a", true, "b", false, "c", false));
    }

    @Test
    public void notAppliesToTheNextTermOnly() {
        // (NOT a) AND b; NOT over the whole chain would be true.
        assertFalse(check("NOT a AND b", "a", false, "b", false));
    }

    @Test
    public void andLeavesTheRightSideUnaskedWhenTheLeftIsFalse() {
        Map<String, a_2<Boolean>> map = values("a", false);
        map.put("b", () -> {
            throw new AssertionError("asked b");
        });
        assertFalse(new PredicateParser().parse("a AND b").evaluateBoolean(map));
    }

    @Test
    public void anIdentifierWithoutAValueFails() {
        try {
            check("a AND z", "a", true);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Couldn't find id z in conditions map", e.getMessage());
        }
    }

    @Test
    public void aSyntaxErrorGivesAConditionThatNeverHolds() {
        Condition condition = new PredicateParser().parse("a AND");

        assertTrue(condition instanceof EmptyCondition);
        assertFalse(condition.evaluateBoolean(values("a", true)));
    }
}
