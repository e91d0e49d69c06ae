/*
 * Accepts any character except a double quote. TemplateGrammar repeats it to read a double-quoted
 * body up to the closing quote.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotDoubleQuote extends Lambda implements Function1 {
  public static final NotDoubleQuote INSTANCE = new NotDoubleQuote();

  @Override
  public Object invoke(Object o) {
    return ((Character) o).charValue() != '"';
  }

  public NotDoubleQuote() {
    super(1);
  }
}
