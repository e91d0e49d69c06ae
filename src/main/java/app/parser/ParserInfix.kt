package app.parser

import pi.l_2

// The combinators under the names and infix forms the Kotlin grammars use; each hands on to its Java form.

fun matchChar(expected: Char): l_2<ParserInput<Char>, String> = CharParsersKt.matchChar(expected)

infix fun l_2<ParserInput<Char>, String>.concat(rhs: l_2<ParserInput<Char>, String>): l_2<ParserInput<Char>, String> =
    ConcatStringsKt.concat(this, rhs)

infix fun <E, T> l_2<ParserInput<E>, T>.sandwich(rhs: l_2<ParserInput<E>, *>): l_2<ParserInput<E>, T> =
    ParserSequenceKt.sandwich(this, rhs)
