/*
 * Holds nothing: the private constructor forbids instances, and the class declares no members.
 */
package app.localstorage;

/**
 * The owner of the isAlpha and isNumeric character tests, as IsAlphaPredicate and
 * IsNumericPredicate name it; the tests themselves are written in those two references.
 */
public final class CharTests {
    private CharTests() {
    }
}
