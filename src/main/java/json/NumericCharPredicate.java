package json;

/**
 * Numeric character predicate function: accepts the digits 0 to 9.
 */
public final class NumericCharPredicate extends qi.i_2 implements kotlin.jvm.functions.Function1<Character, Boolean> {
    public NumericCharPredicate() {
        super(1, FilePermissionUtil.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public Boolean invoke(Character c) {
        // The argument must be a non-null Character, or the unboxing fails.
        char p0 = c;
        // ':' is the character after '9', so this accepts '0' through '9' inclusive and no other
        // digit forms.
        return '0' <= p0 && p0 < ':';
    }

    public static final NumericCharPredicate INSTANCE = new NumericCharPredicate();
}
