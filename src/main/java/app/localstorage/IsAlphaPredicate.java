/*
 * Character test for identifier letters: ASCII a to z, A to Z, '_' and '-'. The upper bounds are
 * exclusive because '{' follows 'z' and '[' follows 'Z'.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsAlphaPredicate extends FunctionReferenceImpl implements Function1 {
  public static final IsAlphaPredicate INSTANCE = new IsAlphaPredicate();

  @Override
  public Object invoke(Object o) {
    char c = (Character) o;
    if ('a' <= c && c < '{') {
      return true;
    }

    if ('A' <= c && c < '[') {
      return true;
    }

    if (c == '_' || c == '-') {
      return true;
    }

    return false;
  }

  public IsAlphaPredicate() {
    super(1, CharTests.class, "isAlpha", "isAlpha(C)Z", 1);
  }
}
