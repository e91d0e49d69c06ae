/*
 * Exposes JsonGrammar's whitespace and value parsers as top-level getters, and wraps the grammar's
 * pair parser so its runtime.Pair result reaches callers as a kotlin.Pair.
 */
package json

import app.parser.ParserCombinatorsKt
import app.parser.ParserInput
import kotlinx.serialization.json.JsonElement

// JsonGrammar's parsers under the top-level names that JsonObjectBuilder reads.

val WHITESPACE: Function1<ParserInput<Char>, String> get() = JsonGrammar.WHITESPACE

/**
 * This is a getter, not a stored val, so JsonGrammar.VALUE_PARSER is read again on each access.
 */
val JSON_VALUE: Function1<ParserInput<Char>, JsonElement> get() = JsonGrammar.VALUE_PARSER

/**
 * One member of an object, a quoted key, ':' and a value, as JsonGrammar's jpair reads it (PairParser, in one
 * transaction, with its values read by [value], which is JSON_VALUE), given as a kotlin.Pair.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun Jpair(value: Function1<ParserInput<Char>, JsonElement>): Function1<ParserInput<Char>, Pair<String, JsonElement>> =
    ParserCombinatorsKt.map(JpairReference(JsonGrammar.INSTANCE) as Function1<ParserInput<Char>, runtime.Pair<String, JsonElement>>) { it.toPair() }
