package json;

import java.util.List;

import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.ConstantParser;
import app.parser.EofStringParsersKt;
import app.parser.OrElseKt;
import app.parser.OrPredicate;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import app.parser.ParserWrapper;
import app.parser.ResultParser;
import app.parser.StringParsersKt;
import app.util.ColorParser;

/**
 * A utility class that parses a query from a [String] and returns an equivalent [JsonQuery].
 *
 * This parser also represents the specification for the JSON query format, the format is
 * structured in a hierarchy of rules. The grammar is detailed below.
 * A top-level rule references the rules below it, etc...
 *
 * Grammar:
 * ```
 * query          ::= ws logicExpr ws EOF
 * logicExpr      ::= logic (ws '|' ws logic)*
 * logic          ::= path (ws binaryOperator ws path)*
 * path           ::= pathQuery | rootQuery
 * pathQuery      ::= '!' path
 * rootQuery      ::= filterChain ws <pathExpr separated by ws>*
 * filterChain    ::= typedValue | accessChain
 * pathExpr       ::= keyExpr | bracketExpr | accessChain
 * accessChain    ::= simpleSelector | groupExpr | dotAccessor
 * keyExpr        ::= indexRange | quotedValue
 * groupExpr      ::= '(' ws logicExpr ws ')'
 * bracketExpr    ::= '[' ws logicExpr ws ']'
 * dotAccessor    ::= '.'
 * quotedValue    ::= quotation | quotedString
 * indexRange     ::= [-]?[0-9]+
 * simpleSelector ::= '#' | '^' | '~' | '$'
 * binaryOperator ::= !=@ | =@ | == | != | >= | <= | > | < | @ | && | ||
 * quotedString   ::= [a-zA-Z_-][a-zA-Z_0-9-]*
 * typedValue     ::= A JSON value.
 * ws             ::= Any amount of whitespace.
 * ```
 */
public final class JsonQueryParser {
    /**
     * Must stay above every field that uses it. Static fields initialize in textual order, and
     * logicExpr and pathQuery hand this instance to LogicRule and NegatedPathRule during class
     * initialization. Moved below them, a simple-name reference no longer compiles, and a
     * qualified one would pass null. The same ordering rule holds for every combinator: each must
     * be declared after the fields it names directly. So whitespace comes before logicExpr,
     * logicExpr before groupExpr and bracketExpr, and keyExpr, accessChain and pathExpr before
     * queryList. The grammar is still recursive (a group or bracket holds a logicExpr, which holds
     * paths, which hold groups). That cycle closes only at parse time, because the rule objects
     * call path(), and by then pathQuery and rootQuery are set.
     */
    public static final JsonQueryParser instance = new JsonQueryParser();

    /**
     * A parser for any number of whitespace characters.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, String> whitespace = StringParsersKt.zeroOrMoreChars(WhitespacePredicate.INSTANCE);

    /**
     * An unquoted key: a first character accepted by isKeyAlpha, followed by any number
     * of digits or such characters. The first character cannot be a number.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, String> quotedString = ConcatStringsKt.concat(
            StringParsersKt.oneOrMoreChars(KeyAlphaPredicate.INSTANCE),
            StringParsersKt.zeroOrMoreChars(new OrPredicate(DigitCharPredicate.INSTANCE, KeyAlphaCharPredicate.INSTANCE))
    );

    /**
     * A key that we are looking up in the JSON object, written either as a quotation
     * or as an unquoted key.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Key> quotedValue =
            ParserCombinatorsKt.map(
                    OrElseKt.orElse(new QuotationRule(JsonGrammar.INSTANCE), quotedString),
                    StringLiteralFactory.INSTANCE
            );

    /**
     * An array index, optionally negative.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Index> indexRange =
            ParserCombinatorsKt.map(
                    ConcatStringsKt.concat(
                            OrElseKt.orElse(
                                    CharParsersKt.matchChar('-'),
                                    new ConstantParser("")
                            ),
                            StringParsersKt.oneOrMoreChars(NumericCharPredicate.INSTANCE)
                    ),
                    IndexParser.INSTANCE
            );

    /**
     * Maps `#` to the count query.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Count> hashSelector =
            new ResultParser(CharParsersKt.matchChar('#'), JsonQuery.Count.INSTANCE);


    /**
     * Maps `^` to the flatten query.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Flatten> caretSelector =
            new ResultParser(CharParsersKt.matchChar('^'), JsonQuery.Flatten.INSTANCE);

    /**
     * Maps `~` to the unique query.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Unique> tildeSelector =
            new ResultParser(CharParsersKt.matchChar('~'), JsonQuery.Unique.INSTANCE);

    /**
     * Maps `$` to the sort query.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Sort> dollarSelector =
            new ResultParser(CharParsersKt.matchChar('$'), JsonQuery.Sort.INSTANCE);

    /**
     * Any of the single-character selector operators.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> simpleSelector =
            OrElseKt.orElse(
                    OrElseKt.orElse(
                            OrElseKt.orElse(hashSelector, caretSelector),
                            tildeSelector
                    ),
                    dollarSelector
            );


    /**
     * All of the logical operations supported within the JSON query syntax, each mapped
     * to its operator.
     *
     * Do NOT re-arrange this list. It is purposefully sorted so that longer operators are
     * tried before the shorter operators they start with.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.LogicOperator> binaryOperator =
            OrElseKt.orElse(
                    OrElseKt.orElse(
                            OrElseKt.orElse(
                                    OrElseKt.orElse(
                                            OrElseKt.orElse(
                                                    OrElseKt.orElse(
                                                            OrElseKt.orElse(
                                                                    OrElseKt.orElse(
                                                                            OrElseKt.orElse(
                                                                                    OrElseKt.orElse(
                                                                                            new ResultParser(androidx.appcompat.widget.k_2.A("!=@"), JsonQuery.LogicOperator.NOTYPEQ),
                                                                                            new ResultParser(androidx.appcompat.widget.k_2.A("=@"), JsonQuery.LogicOperator.TYPEQ)
                                                                                    ),
                                                                                    new ResultParser(androidx.appcompat.widget.k_2.A("=="), JsonQuery.LogicOperator.EQ)
                                                                            ),
                                                                            new ResultParser(androidx.appcompat.widget.k_2.A("!="), JsonQuery.LogicOperator.NE)
                                                                    ),
                                                                    new ResultParser(androidx.appcompat.widget.k_2.A(">="), JsonQuery.LogicOperator.GTE)
                                                            ),
                                                            new ResultParser(androidx.appcompat.widget.k_2.A("<="), JsonQuery.LogicOperator.LTE)
                                                    ),
                                                    new ResultParser(androidx.appcompat.widget.k_2.A(">"), JsonQuery.LogicOperator.GT)
                                            ),
                                            new ResultParser(androidx.appcompat.widget.k_2.A("<"), JsonQuery.LogicOperator.LT)
                                    ),
                                    new ResultParser(androidx.appcompat.widget.k_2.A("@"), JsonQuery.LogicOperator.MAP)
                            ),
                            new ResultParser(androidx.appcompat.widget.k_2.A("&&"), JsonQuery.LogicOperator.AND)
                    ),
                    new ResultParser(androidx.appcompat.widget.k_2.A("||"), JsonQuery.LogicOperator.OR)
            );

    /**
     * One or more logic expressions separated by `|`.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Path2> logicExpr =
            ParserCombinatorsKt.map(
                    ColorParser.oneOrMoreSeparatedBy(
                            new LogicRule(instance),
                            ParserSequenceKt.sandwich(
                                    CharParsersKt.matchChar('|'),
                                    whitespace
                            )
                    ),
                    UnionQueryFactory.INSTANCE
            );

    /**
     * An expression grouped with parentheses.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Path2> groupExpr =
            ParserSequenceKt.keepLeft(
                    ParserSequenceKt.keepRight(
                            CharParsersKt.matchChar('('),
                            ParserSequenceKt.sandwich(
                                    logicExpr,
                                    whitespace
                            )
                    ),
                    CharParsersKt.matchChar(')')
            );

    /**
     * Writing `.` selects the current element.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Current> dotAccessor =
            new ResultParser(CharParsersKt.matchChar('.'), JsonQuery.Current.INSTANCE);

    /**
     * A parser for literal JSON values.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Json> typedValue =
            ParserCombinatorsKt.map(JsonGrammar.VALUE_PARSER, ValueQueryFactory.INSTANCE);

    /**
     * The logic expression within the brackets, used as a filter.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Filter> bracketExpr =
            ParserCombinatorsKt.map(
                    ParserSequenceKt.keepLeft(
                            ParserSequenceKt.keepRight(
                                    CharParsersKt.matchChar('['),
                                    ParserSequenceKt.sandwich(
                                            logicExpr,
                                            whitespace
                                    )
                            ),
                            CharParsersKt.matchChar(']')
                    ),
                    BracketQueryFactory.INSTANCE
            );


    /**
     * An index or key access.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> keyExpr =
            OrElseKt.orElse(indexRange, quotedValue);

    /**
     * A selector operator, a group or the current element.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> accessChain = OrElseKt.orElse(
            OrElseKt.orElse(
                    simpleSelector,
                    groupExpr
            ),
            dotAccessor
    );


    /**
     * The first part of a path: a literal value or an access.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> filterChain = OrElseKt.orElse(
            typedValue,
            accessChain
    );

    /**
     * Any part of a path after the first one.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> pathExpr = OrElseKt.orElse(
            OrElseKt.orElse(
                    keyExpr,
                    bracketExpr
            ),
            accessChain
    );

    /**
     * The parts of a path: the first part followed by any further parts separated by whitespace.
     * For example: `.a.b[#]`
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, List<JsonQuery>> queryList =
            (kotlin.jvm.functions.Function1<ParserInput<Character>, List<JsonQuery>>) (kotlin.jvm.functions.Function1) new ParserWrapper(
                    ParserSequenceKt.keepLeft(filterChain, whitespace),
                    ColorParser.zeroOrMoreSeparatedBy(pathExpr, whitespace)
            );

    /**
     * A path as a query.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Path2> rootQuery =
            ParserCombinatorsKt.map(queryList, ListQueryFactory.INSTANCE);

    /**
     * A negated query: `!` followed by the path to negate.
     */
    public static final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Not> pathQuery =
            ParserCombinatorsKt.map(
                    ParserSequenceKt.keepRight(
                            CharParsersKt.matchChar('!'),
                            new NegatedPathRule(instance)
                    ),
                    NegatedQueryFactory.INSTANCE
            );

    /**
     * Parses a path, either negated or not.
     */
    public static final JsonQuery path(JsonQueryParser parser, ParserInput<Character> input) {
        // Negation is tried first. Only pathQuery can begin with `!`, since neither a JSON literal
        // nor an access part starts with it. pathQuery parses its operand by calling back into
        // this method, so `!!.a` yields Not(Not(path)). A `!` covers one path only, not a whole
        // comparison. In `!.a == 1` it binds to `.a`, and LogicRule then builds Logic(Not(.a), EQ,
        // 1).
        return (JsonQuery) input.apply(OrElseKt.orElse(pathQuery, rootQuery));
    }

    /**
     * Parses a JSON query from a [String] as per the grammar described in
     * the documentation for [JsonQueryParser].
     *
     * @param input The query string to parse as a JSON query. This query
     *              string must be well-formed, otherwise parsing fails.
     * @return The well-formed [JsonQuery] if this query is valid.
     */
    public final JsonQuery parse(String input) {
        // The logic expressions surrounded by whitespace, followed by the end of the input.
        final kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery.Path2> queryParser = ParserSequenceKt.keepLeft(
                ParserSequenceKt.sandwich(logicExpr, whitespace),
                EofStringParsersKt.parser
        );
        final ParserInput<Character> pI = ParserInput.Companion.of(input);
        // Requiring end of input after the trailing whitespace makes leftover text fail the parse
        // instead of being dropped. For example, `.a )` fails although `.a` parses. An empty or
        // blank string also fails, because every path needs a first part: a literal, a selector, a
        // group or `.`. The failure is not caught here and reaches the caller.
        final JsonQuery result = pI.apply(queryParser);
        return result;
    }
}
