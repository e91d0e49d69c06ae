/*
 * Function reference to the NameToken constructor. TemplateGrammar.bracketedSubstitution uses it
 * to wrap the quoted text inside '[...]' as an alias, and a null argument fails the parameter
 * check.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToNameToken extends FunctionReferenceImpl implements Function1 {
  public static final ToNameToken INSTANCE = new ToNameToken();

  @Override
  public Object invoke(Object o) {
    String name = (String) o;
    Intrinsics.checkNotNullParameter(name, "p0");
    return new TemplateGrammar.Token.NameToken(name);
  }

  public ToNameToken() {
    super(1, TemplateGrammar.Token.NameToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
  }
}
