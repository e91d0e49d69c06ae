/*
 * Turns colour text or colour objects into ARGB ints, and builds list parsers out of an item
 * parser and a separator parser. All three list factories build a SeparatedParser, which reads one
 * item in a transaction and then repeats separator-and-item pairs until one fails. The colour half
 * and the parser half share nothing.
 */
package app.util;

import app.css.NamedColors;
import app.parser.ParseException;
import app.parser.ParserFunctionsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import app.parser.RepeatFactoryKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Colours as content writes them ("#RRGGBB", "#RRGGBBAA" with alpha last, "#RGB", or a CSS colour
 * name) read into Android colour ints, and the list parsers the JSON and query grammars use.
 */
public final class ColorParser {
    private ColorParser() {
    }

    /** The colour the text names, or null when it names none. */
    /** The colour's value in the app's current mode; transparent when there is none. */
    public static int toColorInt(com.allevan.lorroren.color.Color color) {
        return color == null ? android.graphics.Color.TRANSPARENT : color.resolve(app.ui.fragment.FragmentHelpers.isDarkMode());
    }

    /**
     * Input is trimmed and lowercased first, so " #ABC " and "#abc" read alike; text without a
     * leading '#' is looked up as a colour name, and an unknown name gives null.
     */
    public static Integer parse(String text) {
        String value = text.trim().toLowerCase(Locale.ROOT);
        if (!value.startsWith("#")) {
            Integer rgb = NamedColors.colors.get(value);
            // The name table's value gets full alpha ORed in.
            return rgb == null ? null : 0xFF000000 | rgb;
        }
        String hex = value.substring(1);
        if (hex.length() == 3) {
            // The short form doubles each digit: "#f0a" becomes "ff00aa".
            hex = new StringBuilder().append(hex.charAt(0)).append(hex.charAt(0)).append(hex.charAt(1))
                    .append(hex.charAt(1)).append(hex.charAt(2)).append(hex.charAt(2)).toString();
        }
        // Only six or eight lowercase hex digits pass, so "#abcd", "#" and signed text such as
        // "#+12345" give null before parseLong could accept them.
        if ((hex.length() != 6 && hex.length() != 8) || !hex.matches("[0-9a-f]+")) {
            return null;
        }
        long rgba = Long.parseLong(hex, 16);
        if (hex.length() == 6) {
            // "#102030" gives 0xFF102030, fully opaque.
            return (int) (0xFF000000L | rgba);
        }
        // The last byte is alpha and moves to the top: "#11223344" reads as 0x11223344 and gives
        // 0x44112233.
        return (int) (((rgba & 0xFF) << 24) | (rgba >>> 8));
    }

    /** Zero or more items, separated by the separator (a trailing separator is left unread). */
    public static <E, T> Function1<ParserInput<E>, List<T>> separatedBy(Function1<? super ParserInput<E>, ? extends T> item, Function1<? super ParserInput<E>, ?> separator) {
        return new SeparatedParser<>(item, separator, false);
    }

    /**
     * Builds the same parser as separatedBy, so no items give an empty list.
     */
    public static <E, T> Function1<ParserInput<E>, List<T>> zeroOrMoreSeparatedBy(Function1<? super ParserInput<E>, ? extends T> item, Function1<? super ParserInput<E>, ?> separator) {
        return new SeparatedParser<>(item, separator, false);
    }

    /** One or more items, separated by the separator; no item at all fails. */
    public static <E, T> Function1<ParserInput<E>, List<T>> oneOrMoreSeparatedBy(Function1<? super ParserInput<E>, ? extends T> item, Function1<? super ParserInput<E>, ?> separator) {
        return new SeparatedParser<>(item, separator, true);
    }

    private static final class SeparatedParser<E, T> extends Lambda<List<T>> implements Function1<ParserInput<E>, List<T>> {
        private final Function1<? super ParserInput<E>, ? extends T> item;
        private final Function1<ParserInput<E>, List<T>> rest;
        /**
         * When true, a failing first item fails the whole parse; when false, it gives an empty
         * list.
         */
        private final boolean required;

        SeparatedParser(Function1<? super ParserInput<E>, ? extends T> item, Function1<? super ParserInput<E>, ?> separator, boolean required) {
            // A Kotlin Lambda of arity one, matching Function1.
            super(1);
            this.item = item;
            this.required = required;
            // Each further item is read with its separator in one transaction, so a separator
            // without an item after it is given back.
            this.rest = RepeatFactoryKt.repeatRange(0, Integer.MAX_VALUE,
                    ParserFunctionsKt.lazy(ParserSequenceKt.keepRight(separator, item)));
        }

        @Override
        public List<T> invoke(ParserInput<E> input) {
            List<T> items = new ArrayList<>();
            try {
                if (false) {
                    throw (ParseException) null;
                }
                // The first item has no separator before it: for "a,b,c" this reads a, and rest
                // reads b and c.
                items.add(input.transact(item));
            } catch (ParseException e) {
                if (required) {
                    // sneakyThrow rethrows the same ParseException, neither wrapped nor declared.
                    throw sneakyThrow(e);
                }
                return items;
            }
            // rest repeats with a minimum of zero, so it stops at the first separator-and-item
            // pair that fails rather than failing itself.
            items.addAll(input.apply(rest));
            return items;
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
