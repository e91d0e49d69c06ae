/*
 * A Kotlin-style one-argument function object that tests a boxed character and returns a boxed
 * Boolean, shared through a single INSTANCE.
 */
package json;

/**
 * Numeric character predicate function: accepts the digits 0 to 9.
 */
public final class DigitCharPredicate extends qi.i_2 implements kotlin.jvm.functions.Function1<Character, Boolean> {
    public DigitCharPredicate() {
        super(1, FilePermissionUtil.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public Boolean invoke(Character c) {
        char p0 = c;
        // ':' is the character right after '9', so this half-open range holds exactly the ten
        // ASCII digits.
        return '0' <= p0 && p0 < ':';
    }

    public static final DigitCharPredicate INSTANCE = new DigitCharPredicate();
}
