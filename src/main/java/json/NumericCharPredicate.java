package json;

public final class NumericCharPredicate extends qi.i_2 implements pi.l_2 {
   public static final NumericCharPredicate INSTANCE = new NumericCharPredicate();

   public NumericCharPredicate() {
      super(1, NumericChars.class, "isNumeric", "isNumeric(C)Z", 1);
   }

   @Override
   public Object p(Object o) {
      // The argument must be a non-null Character, or the cast or unboxing fails.
      char charValue = (Character)o;
      // ':' directly follows '9', so this accepts the ASCII digits
      return '0' <= charValue && charValue < ':';
   }
}
