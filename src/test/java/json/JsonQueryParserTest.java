/*
 * Parses each query with the shared JsonQueryParser.instance and applies it to a parsed document.
 * The result is compared with JSON parsed from text, so the checks go by value. The cases fix how
 * operators fold left to right, how narrowly negation reaches, how pipes work, negative indices,
 * escapes, literal equality, and the rejection of leftover or empty input.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.parser.ParseException;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import org.junit.Test;

public class JsonQueryParserTest {
    private static JsonElement json(String text) {
        return Json.Default.parseToJsonElement(text);
    }

    private static JsonElement run(String query, String document) {
        return JsonQueryParser.instance.parse(query).apply(json(document));
    }

    @Test
    public void filtersAndSelectsFromADocument() {
        String document = "{\"users\":[{\"name\":\"Ann\",\"age\":30},{\"name\":\"Bo\",\"age\":12}]}";

        // Ann, aged 30, passes the filter and Bo, aged 12, does not, so the result is an array
        // holding only Ann's name.
        assertEquals(json("[\"Ann\"]"), run(".users [.age >= 18] .name", document));
    }

    @Test
    public void operatorsFoldLeftWithoutPrecedence() {
        // (true || false) && false; with && binding tighter it would be true.
        assertEquals(json("false"), run("true || false && false", "{}"));
    }

    @Test
    public void negationCoversOnePathOnly() {
        // Read as (!.a) == false, which is false; !(.a == false) would be true.
        assertEquals(json("false"), run("!.a == false", "{\"a\":0}"));
    }

    @Test
    public void pipeRunsEachStageOnThePreviousResult() {
        // The first stage gives [4,5,6], and # applied to it gives 3.
        assertEquals(json("3"), run(".items | #", "{\"items\":[4,5,6]}"));
    }

    @Test
    public void aStringMayEndInAnEscapedBackslash() {
        // The query text is "a\"b\\": the backslash just before the closing quote is itself
        // escaped, so it must not escape that quote.
        assertEquals(json("true"), run("\"a\\\"b\\\\\" == .k", "{\"k\":\"a\\\"b\\\\\"}"));
    }

    @Test
    public void negativeIndexCountsFromTheEnd() {
        // -1 picks the last item, 6; -4 goes past the start of three items and gives JSON null,
        // not an error.
        assertEquals(json("6"), run(".items -1", "{\"items\":[4,5,6]}"));
        assertEquals(JsonNull.INSTANCE, run(".items -4", "{\"items\":[4,5,6]}"));
    }

    @Test
    public void objectAndArrayLiteralsCompareByValue() {
        String document = "{\"x\":{\"b\":null,\"a\":[1,[2]]}}";

        // The keys are in a different order than in the document and still compare equal; changing
        // a nested 2 to 3 makes the result false.
        assertEquals(json("true"), run("{\"a\": [1, [2]], \"b\": null} == .x", document));
        assertEquals(json("false"), run("{\"a\": [1, [3]], \"b\": null} == .x", document));
    }

    @Test
    public void quotedStringsDecodeEscapes() {
        assertEquals(json("\"a\\tb\\\"A\""), run("\"a\\tb\\\"\\u0041\"", "{}"));
    }

    @Test
    public void leftoverTextFailsToParse() {
        for (String query : new String[] {".a )", ""}) {
            try {
                JsonQueryParser.instance.parse(query);
                // fail throws AssertionError, which is an Error and not an Exception, so it passes
                // the catch below and fails the test.
                fail("parsed " + query);
            } catch (Exception e) {
                assertTrue(e instanceof ParseException);
            }
        }
    }
}
