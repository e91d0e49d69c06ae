package basics;

// Joins kotlin.Unit (kotlin-stdlib): the one Unit value.
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
