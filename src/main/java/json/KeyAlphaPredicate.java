/*
 * Wraps FilePermissionUtil.isKeyAlpha as a Function1, used by the unquoted-key rule for its first
 * character, so a key cannot start with a digit.
 */
package json;

/**
 * Alphabetic character predicate function for keys.
 */
public final class KeyAlphaPredicate extends qi.i_2 implements kotlin.jvm.functions.Function1<Character, Boolean> {
    public KeyAlphaPredicate() {
        super(1, FilePermissionUtil.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);
    }

    @Override
    public Boolean invoke(Character c) {
        // Accepts only ASCII letters, '_' and '-'.
        return FilePermissionUtil.isKeyAlpha(c);
    }

    public static final KeyAlphaPredicate INSTANCE = new KeyAlphaPredicate();
}
