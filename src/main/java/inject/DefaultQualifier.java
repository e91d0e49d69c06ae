/*
 * INSTANCE is the very object Unit.INSTANCE, so it and Unit are interchangeable as a tag.
 */
package inject;

import kotlin.Unit;

/** The tag of a binding that has none: Unit, which the modules bind under. */
public final class DefaultQualifier {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private DefaultQualifier() {
    }
}
