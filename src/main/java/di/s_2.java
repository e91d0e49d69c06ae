package di;

// Joins kotlin.Unit (kotlin-stdlib): a = Unit.INSTANCE.
public final class s_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private s_2() {
    }
}
