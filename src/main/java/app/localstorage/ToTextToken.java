/*
 * Function reference to the TextToken constructor. TemplateGrammar.typedToken passes it the joined
 * marker and path, such as "@/name", which TextToken stores as a PropertyOwnerKey.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToTextToken extends FunctionReferenceImpl implements Function1 {
  public static final ToTextToken INSTANCE = new ToTextToken();

  @Override
  public Object invoke(Object o) {
    String text = (String) o;
    Intrinsics.checkNotNullParameter(text, "p0");
    return new TemplateGrammar.Token.TextToken(text);
  }

  public ToTextToken() {
    super(1, TemplateGrammar.Token.TextToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
  }
}
