/*
 * Kotlin forms of three parser combinators that forward to their Java counterparts; the infix ones
 * let grammars write a concat b and a sandwich b.
 */
package app.parser


// The combinators under the names and infix forms the Kotlin grammars use; each hands on to its Java form.

fun matchChar(expected: Char): Function1<ParserInput<Char>, String> = CharParsersKt.matchChar(expected)

infix fun Function1<ParserInput<Char>, String>.concat(rhs: Function1<ParserInput<Char>, String>): Function1<ParserInput<Char>, String> =
    ConcatStringsKt.concat(this, rhs)

/**
 * The result type is this parser's T; rhs may return anything.
 */
infix fun <E, T> Function1<ParserInput<E>, T>.sandwich(rhs: Function1<ParserInput<E>, *>): Function1<ParserInput<E>, T> =
    ParserSequenceKt.sandwich(this, rhs)
