/*
 * Turns the step lists from TemplateGrammar.elements into Elements, one for each list that has
 * both a TextToken and a RangeToken. Lists from skipped characters are empty, so they are dropped.
 * Within a list, a later token of the same kind overwrites an earlier one. An absent name or flag
 * leaves alias null and optional false.
 */
package app.localstorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class ToElementList extends Lambda implements Function1 {
  public static final ToElementList INSTANCE = new ToElementList();

  @Override
  public Object invoke(Object o) {
    Iterable it = (List) o;
    Intrinsics.checkNotNullParameter(it, "it");
    TemplateGrammar.Element.ElementCompanion elementCompanion = TemplateGrammar.Element.Companion;
    ArrayList result = new ArrayList<>();
    for (List parts : (Iterable<List>) it) {
      Objects.requireNonNull(elementCompanion);
      Intrinsics.checkNotNullParameter(parts, "parts");
      TemplateGrammar.Element element = null;
      boolean optional = false;
      PropertyOwnerKey key = null;
      IntRange span = null;
      String alias = null;
      for (TemplateGrammar.Token token : (List<TemplateGrammar.Token>) parts) {
        if (token instanceof TemplateGrammar.Token.TextToken) {
          key = ((TemplateGrammar.Token.TextToken) token).value;
        } else if (token instanceof TemplateGrammar.Token.NameToken) {
          alias = ((TemplateGrammar.Token.NameToken) token).name;
        } else if (token instanceof TemplateGrammar.Token.FlagToken) {
          optional = ((TemplateGrammar.Token.FlagToken) token).enabled;
        } else if (token instanceof TemplateGrammar.Token.RangeToken) {
          span = ((TemplateGrammar.Token.RangeToken) token).range;
        }
      }

      // For example, [TextToken "user", FlagToken(true), RangeToken 0..6] gives an Element with
      // key user, alias null, optional true and span 0..6. A list missing either key or span adds
      // nothing.
      if (key != null && span != null) {
        element = new TemplateGrammar.Element(key, alias, optional, span);
      }

      if (element != null) {
        result.add(element);
      }
    }
    return result;
  }

  public ToElementList() {
    super(1);
  }
}
