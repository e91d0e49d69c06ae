/*
 * Builds parser combinators for a template syntax in which brace blocks such as
 * "{@/user['alias']?}" become Elements and other characters are skipped. elements repeats a choice
 * between a block, parsed by BlockParser through SubstitutionReference, and a one-character skip
 * that yields an empty list. ToElementList then folds each block's tokens into an Element. The
 * parsers are static fields assigned in order in the static initializer. BlockParser reads
 * typedToken, bracketedSubstitution, optionalFlag and whitespace from here when it runs.
 */
package app.localstorage;

import androidx.appcompat.widget.k_2;
import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.OrElseKt;
import app.parser.OrPredicate;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import app.parser.RepeatRangeParser;
import app.parser.ResultParser;
import app.parser.StringParsersKt;
import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class TemplateGrammar {
  public static final TemplateGrammar INSTANCE = new TemplateGrammar();

  public static final Function1<ParserInput<Character>, String> identifier;

  public static final Function1<ParserInput<Character>, String> percentMarker;

  public static final Function1<ParserInput<Character>, String> atMarker;

  public static final Function1<ParserInput<Character>, String> tildeMarker;

  public static final Function1<ParserInput<Character>, String> markers;

  public static final Function1<ParserInput<Character>, Token> typedToken;

  public static final Function1<ParserInput<Character>, String> singleQuotedString;

  public static final Function1<ParserInput<Character>, String> doubleQuotedString;

  public static final Function1<ParserInput<Character>, String> quotedString;

  public static final Function1<ParserInput<Character>, Token> bracketedSubstitution;

  public static final Function1<ParserInput<Character>, Token> optionalFlag;

  public static final Function1<ParserInput<Character>, List<Token>> substitutionList;

  public static final Function1<ParserInput<Character>, String> whitespace;

  public static final Function1<ParserInput<Character>, List<Element>> elements;

  static {
    IsAlphaPredicate isAlpha = IsAlphaPredicate.INSTANCE;
    IsNumericPredicate isNumeric = IsNumericPredicate.INSTANCE;
    // One or more letters, digits, '_' or '-' in any order, so "9a" and "-x" both qualify.
    identifier = StringParsersKt.takeWhile1(new OrPredicate(isAlpha, isNumeric));
    percentMarker = k_2.A("%");
    atMarker = k_2.A("@");
    tildeMarker = k_2.A("~");
    // An identifier is tried first, then the single symbols '%', '@' and '~'. typedToken then
    // appends path segments: "@/user/id" gives "@" plus "/user" and "/id", joined into the
    // TextToken "@/user/id".
    markers = OrElseKt.orElse(OrElseKt.orElse(OrElseKt.orElse(identifier, percentMarker), atMarker), tildeMarker);
    // a marker followed by any number of "/identifier" segments
    typedToken = ParserCombinatorsKt.map(
        ConcatStringsKt.concat(markers, StringParsersKt.many(ConcatStringsKt.concat(k_2.A("/"), identifier))),
        ToTextToken.INSTANCE);
    // The body may be empty and cannot contain its own quote character, since there is no escape.
    singleQuotedString = ParserSequenceKt.surroundedBy(
        StringParsersKt.many(CharParsersKt.matchCharIf(NotSingleQuote.INSTANCE)), CharParsersKt.matchChar('\''));
    doubleQuotedString = ParserSequenceKt.surroundedBy(
        StringParsersKt.many(CharParsersKt.matchCharIf(NotDoubleQuote.INSTANCE)), CharParsersKt.matchChar('"'));
    quotedString = OrElseKt.orElse(singleQuotedString, doubleQuotedString);
    // Reads "['x y']" or "["x y"]" and keeps only the text inside the quotes, x y, as a NameToken
    // alias.
    bracketedSubstitution = ParserCombinatorsKt.map(
        ParserSequenceKt.keepLeft(ParserSequenceKt.keepRight(CharParsersKt.matchChar('['), quotedString), CharParsersKt.matchChar(']')),
        ToNameToken.INSTANCE);
    Function1 questionMark = k_2.A("?");
    Token.FlagToken flag = new Token.FlagToken(true);
    // Every '?' match returns the same FlagToken(true) instance; no form yields false.
    optionalFlag = new ResultParser(questionMark, flag);
    // any single character outside a substitution yields no tokens
    Function1<ParserInput<Character>, String> anyChar = CharParsersKt.matchCharIf(TrueCharPredicate.INSTANCE);
    EmptyList emptyList = EmptyList.INSTANCE;
    // ToElementList drops these empty lists because they carry no key or span.
    substitutionList = new ResultParser(anyChar, emptyList);
    // Matches zero or more characters, and BlockParser applies it after the flag. So "{name? }"
    // parses, but "{name ?}" fails at '?' where '}' is expected.
    whitespace = StringParsersKt.takeWhile(IsWhitespacePredicate.INSTANCE);

    final class SubstitutionReference extends FunctionReferenceImpl implements Function1 {
      @Override
      public Object invoke(Object o) {
        ParserInput input = (ParserInput) o;
        Intrinsics.checkNotNullParameter(input, "p0");
        Objects.requireNonNull((TemplateGrammar) receiver);
        // Runs one BlockParser inside input.transact and returns its token list.
        return (List) input.transact(new BlockParser(input));
      }

      public SubstitutionReference(Object owner) {
        super(1, owner, TemplateGrammar.class, "substitution",
            "substitution(Lcom/allevan/parsimonious/Context;)Ljava/util/List;", 0);
      }
    }

    // A block is tried before the one-character skip.
    Function1 substitutionOrSkip = OrElseKt.orElse(new SubstitutionReference(INSTANCE), substitutionList);
    // Needs at least one step and has no upper bound. For example, "a{b}" yields the steps [] and
    // [TextToken b, RangeToken], which map to one Element.
    elements = ParserCombinatorsKt.map(new RepeatRangeParser(1, Integer.MAX_VALUE, substitutionOrSkip), ToElementList.INSTANCE);
  }

  /**
   * Tokens BlockParser gathers for one block, in order: text, optional name, optional flag, then
   * range.
   */
  public abstract static class Token {
    public Token(DefaultConstructorMarker marker) {}

    public Token() {}

    public static final class TextToken extends Token {
      public final PropertyOwnerKey value;

      public TextToken(String value) {
        super(null);
        this.value = new PropertyOwnerKey(value);
      }
    }

    public static final class NameToken extends Token {
      public final String name;

      public NameToken(String name) {
        super(null);
        this.name = name;
      }
    }

    public static final class FlagToken extends Token {
      public final boolean enabled;

      public FlagToken() {
        super(null);
        enabled = true;
      }

      public FlagToken(boolean enabled) {
        super(null);
        this.enabled = enabled;
      }
    }

    public static final class RangeToken extends Token {
      public final IntRange range;

      public RangeToken(IntRange range) {
        super(null);
        this.range = range;
      }
    }
  }

  /**
   * One parsed block. key comes from the text token and span from the range token. alias is null
   * unless the block has a bracketed name, and optional is false unless it has a flag.
   */
  public static final class Element {
    public static final ElementCompanion Companion = new ElementCompanion(null);

    public final PropertyOwnerKey key;

    public final String alias;

    public final boolean optional;

    public final IntRange span;

    public Element(PropertyOwnerKey key, String alias, boolean optional, IntRange span) {
      this.key = key;
      this.alias = alias;
      this.optional = optional;
      this.span = span;
    }

    public static final class ElementCompanion {
      public ElementCompanion(DefaultConstructorMarker marker) {}
    }
  }
}
