package app.util

import app.parser.ParserInput
import pi.l_2

/** Zero or more items with the separator between them, as ColorParser.separatedBy reads them. */
fun <E, T> sepBy(item: l_2<ParserInput<E>, T>, separator: l_2<ParserInput<E>, *>): l_2<ParserInput<E>, List<T>> =
    ColorParser.separatedBy(item, separator)
