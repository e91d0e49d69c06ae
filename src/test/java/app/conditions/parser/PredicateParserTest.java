/*
 * Parses single predicates with PredicateParser and evaluates them against a map from each
 * identifier to a supplier of its Boolean, which is asked only when reached. The tests pin down
 * left-to-right folding, how far NOT reaches, AND's short circuit and the error for an identifier
 * that has no entry.
 */
package app.conditions.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import kotlin.jvm.functions.Function0;

/** The grammar's rules; parsing and evaluating a whole condition set is in app.content.BundledContentTest. */
public class PredicateParserTest {
    /**
     * Takes alternating ids and values. An odd count throws ArrayIndexOutOfBoundsException, and a
     * value that is not a Boolean throws ClassCastException. Each value is wrapped in a lambda, so
     * evaluation can skip it.
     */
    private static Map<String, Function0<Boolean>> values(Object... idsAndValues) {
        Map<String, Function0<Boolean>> map = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            Boolean value = (Boolean) idsAndValues[i + 1];
            map.put((String) idsAndValues[i], () -> value);
        }
        return map;
    }

    private static boolean check(String predicate, Map<String, Function0<Boolean>> values) {
        return new PredicateParser().parse(predicate).evaluateBoolean(values);
    }

    @Test
    public void mixedOperatorsFoldLeft() {
        // (a OR b) AND c; with AND binding tighter it would be true.
        assertFalse(check("a OR b AND c", values("a", true, "b", false, "c", false)));
    }

    @Test
    public void notAppliesToTheNextTermOnly() {
        // (NOT a) AND b; NOT over the whole chain would be true.
        assertFalse(check("NOT a AND b", values("a", false, "b", false)));
    }

    @Test
    public void andLeavesTheRightSideUnaskedWhenTheLeftIsFalse() {
        Map<String, Function0<Boolean>> map = values("a", false);
        // b_2 throws if it is ever asked, so the test passes only if AND stops after a is false.
        // The name also shows that identifiers may contain digits and underscores.
        map.put("b_2", () -> {
            throw new AssertionError("asked b_2");
        });
        assertFalse(check("a AND b_2", map));
    }

    @Test
    public void anIdentifierWithoutAValueFails() {
        try {
            check("a AND z", values("a", true));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Couldn't find id z in conditions map", e.getMessage());
        }
    }
}
