/*
 * Character test for ASCII digits 0 to 9, with an exclusive bound because ':' follows '9'.
 * TemplateGrammar combines it with IsAlphaPredicate to build identifiers.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsNumericPredicate extends FunctionReferenceImpl implements Function1 {
  public static final IsNumericPredicate INSTANCE = new IsNumericPredicate();

  @Override
  public Object invoke(Object o) {
    char c = (Character) o;
    boolean numeric = false;
    if ('0' <= c && c < ':') {
      numeric = true;
    }

    return numeric;
  }

  public IsNumericPredicate() {
    super(1, CharTests.class, "isNumeric", "isNumeric(C)Z", 1);
  }
}
