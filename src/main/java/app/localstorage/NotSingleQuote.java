/*
 * Accepts any character except a single quote. TemplateGrammar repeats it to read a single-quoted
 * body up to the closing quote.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotSingleQuote extends Lambda implements Function1 {
  public static final NotSingleQuote INSTANCE = new NotSingleQuote();

  @Override
  public Object invoke(Object o) {
    return ((Character) o).charValue() != '\'';
  }

  public NotSingleQuote() {
    super(1);
  }
}
