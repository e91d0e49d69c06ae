/*
 * Parses one brace block and returns its tokens in order: the typed token, at most one bracketed
 * name, at most one '?' flag, then a range token for the block's span. Characters are read through
 * p1, the input given at construction. Positions come from the input passed to invoke.
 * TemplateGrammar builds it with the input it transacts on.
 */
package app.localstorage;

import app.parser.CharParsersKt;
import app.parser.OrElseKt;
import app.parser.ParseException;
import app.parser.ParserInput;
import app.parser.RepeatFactoryKt;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class BlockParser extends Lambda implements Function1 {
  public final ParserInput<Character> p1;

  @Override
  public Object invoke(Object o) {
    ParserInput transactInput = (ParserInput) o;
    Intrinsics.checkNotNullParameter(transactInput, "$this$transact");
    ArrayList tokens = new ArrayList<>();
    // start is taken before '{' and end before '}'. If position counts consumed characters, "{ab}"
    // at position 0 gives start 0 and end 3, so the inclusive range 0..3 covers the whole block. A
    // missing '{', typed token or '}' throws out of invoke.
    int start = transactInput.position;
    p1.apply(CharParsersKt.matchChar('{'));
    tokens.add(p1.apply(TemplateGrammar.typedToken));
    ParserInput<Character> input = p1;
    Function1 parser = TemplateGrammar.bracketedSubstitution;
    Intrinsics.checkNotNullParameter(parser, "parser");
    tokens.addAll((Collection) input.apply(RepeatFactoryKt.repeatRange(0, 1, parser)));
    ParserInput<Character> input1 = p1;
    Function1 flagParser = TemplateGrammar.optionalFlag;
    Intrinsics.checkNotNullParameter(flagParser, "parser");
    tokens.addAll((Collection) input1.apply(RepeatFactoryKt.repeatRange(0, 1, flagParser)));
    p1.apply(TemplateGrammar.whitespace);

    // an '=' or '/' before the closing brace is optional
    try {
      if (false) {
        throw (ParseException) null;
      }
      p1.apply(OrElseKt.orElse(CharParsersKt.matchChar('='), CharParsersKt.matchChar('/')));
    } catch (ParseException ignored) {
    }

    int end = transactInput.position;
    p1.apply(CharParsersKt.matchChar('}'));
    tokens.add(new TemplateGrammar.Token.RangeToken(new IntRange(start, end)));
    return tokens;
  }

  public BlockParser(ParserInput<Character> p1) {
    super(1);
    this.p1 = p1;
  }
}
