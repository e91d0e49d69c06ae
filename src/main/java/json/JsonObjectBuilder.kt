/*
 * Parses a JSON object from character input: an opening brace, comma-separated members padded by
 * whitespace, and then a closing brace.
 */
package json

import app.parser.ParserInput
import app.parser.concat
import app.parser.matchChar
import app.parser.sandwich
import app.util.sepBy
import kotlinx.serialization.json.JsonObject

object JsonObjectBuilder : (ParserInput<Char>) -> JsonObject {
    override fun invoke(input: ParserInput<Char>): JsonObject {
        input.apply(matchChar('{') concat WHITESPACE)
        val members = input.apply(
            sepBy(
                Jpair(JSON_VALUE) sandwich WHITESPACE,
                matchChar(',') sandwich WHITESPACE,
            )
        )
        input.apply(WHITESPACE concat matchChar('}'))
        // mapOf keeps the last value for a repeated key, so duplicate member names collapse into
        // one entry. An empty member list gives an empty object.
        return mapOf(*members.toTypedArray()).let { JsonObject(it) }
    }
}
