/*
 * Shared stateless function that turns one Character into a one-character String, so 'a' becomes
 * "a"; charsWhile uses it to map SatisfyParser's result.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.i_2;

public final class CharToStringFunction extends i_2 implements Function1 {
    public static final CharToStringFunction INSTANCE = new CharToStringFunction();

    public CharToStringFunction() {
        super(1, Character.TYPE, "toString", "toString()Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object value) {
        return String.valueOf(((Character) value).charValue());
    }
}
