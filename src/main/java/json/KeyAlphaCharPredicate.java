/*
 * Wraps FilePermissionUtil.isKeyAlpha as a Function1, used by the unquoted-key rule for the
 * characters after the first.
 */
package json;

/**
 * Alphabetic character predicate function for keys.
 */
public final class KeyAlphaCharPredicate extends qi.i_2 implements kotlin.jvm.functions.Function1<Character, Boolean> {
    public KeyAlphaCharPredicate() {
        super(1, FilePermissionUtil.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);
    }

    @Override
    public Boolean invoke(Character c) {
        // Digits are accepted separately, through the OrPredicate this is paired with.
        return FilePermissionUtil.isKeyAlpha(c);
    }

    public static final KeyAlphaCharPredicate INSTANCE = new KeyAlphaCharPredicate();
}
