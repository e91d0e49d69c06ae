/*
 * Predicate that accepts every character. TemplateGrammar uses it so the skip branch consumes any
 * single character outside a block.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrueCharPredicate extends Lambda implements Function1 {
  public static final TrueCharPredicate INSTANCE = new TrueCharPredicate();

  public TrueCharPredicate() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    ((Character) o).charValue();
    return Boolean.TRUE;
  }
}
