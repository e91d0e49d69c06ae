/*
 * Character test that delegates to Kotlin's CharsKt.isWhitespace. TemplateGrammar's whitespace
 * parser uses it to skip whitespace after a block's flag.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class IsWhitespacePredicate extends FunctionReferenceImpl implements Function1 {
  public static final IsWhitespacePredicate INSTANCE = new IsWhitespacePredicate();

  @Override
  public Object invoke(Object o) {
    return CharsKt.isWhitespace((Character) o);
  }

  public IsWhitespacePredicate() {
    super(1, CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
  }
}
