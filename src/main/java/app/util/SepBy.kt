package app.util

import app.parser.ParserInput

/** Zero or more items with the separator between them, as ColorParser.separatedBy reads them. */
fun <E, T> sepBy(item: Function1<ParserInput<E>, T>, separator: Function1<ParserInput<E>, *>): Function1<ParserInput<E>, List<T>> =
    ColorParser.separatedBy(item, separator)
