/*
 * Parses filter expressions with FilterGrammar.expression over a ParserInput and checks the
 * resulting FilteringPredicate trees. It covers tag matching, left folding of mixed AND and OR
 * with no precedence, which identifiers each keyword accepts, and failure on unconsumed text.
 */
package filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.parser.ParseException;
import app.parser.ParserInput;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.Arrays;

import org.junit.Test;

public class FilterGrammarTest {
    private static FilteringPredicate parse(String text) {
        // apply runs the expression parser over the whole text; the first test shows leading and
        // trailing spaces are allowed.
        return ParserInput.Companion.of(text).apply(FilterGrammar.expression);
    }

    private static FilteringPredicate.Tag tag(String value) {
        return new FilteringPredicate.Tag(value);
    }

    @Test
    public void parsesAnExpressionAndMatchesTags() {
        FilteringPredicate predicate = parse(" (TAG rock OR TAG pop) AND TAG live ");

        // The predicate tests a list of an item's tags: pop satisfies the OR and live satisfies
        // the AND, and without live the AND fails.
        assertTrue(predicate.predicate().test(Arrays.asList("pop", "live")));
        assertFalse(predicate.predicate().test(Arrays.asList("pop")));
    }

    @Test
    public void mixedOperatorsFoldLeft() {
        // With no precedence, a OR b AND c is read as (a OR b) AND c.
        assertEquals(new FilteringPredicate.Logic(
                        new FilteringPredicate.Logic(tag("a"), FilteringPredicate.Operator.OR, tag("b")),
                        FilteringPredicate.Operator.AND, tag("c")),
                parse("TAG a OR TAG b AND TAG c"));
    }

    @Test
    public void tagsMayStartWithADigitButFilterIdsMayNot() {
        assertEquals(tag("80s"), parse("TAG 80s"));
        assertEquals(new FilteringPredicate.Filter("stage_1"), parse("FILTER stage_1"));
        try {
            parse("FILTER 1st");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ParseException);
        }
    }

    @Test
    public void leftoverTextFailsToParse() {
        try {
            // The first term parses, but the leftover second term makes the whole parse fail.
            parse("TAG a TAG b");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ParseException);
        }
    }
}
