package json;

public final class DigitCharPredicate extends qi.i_2 implements pi.l_2 {
   public static final DigitCharPredicate INSTANCE = new DigitCharPredicate();

   public DigitCharPredicate() {
      // Reports the same name and signature as NumericCharPredicate and applies the same test.
      super(1, NumericChars.class, "isNumeric", "isNumeric(C)Z", 1);
   }

   @Override
   public Object p(Object o) {
      char charValue = (Character)o;
      // ':' directly follows '9', so this accepts the ASCII digits
      return '0' <= charValue && charValue < ':';
   }
}
