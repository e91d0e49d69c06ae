package c1;

// Joins kotlin.NoWhenBranchMatchedException (kotlin-stdlib).
public final class c_2 extends kotlin.NoWhenBranchMatchedException {
    public c_2() {
        super();
    }
}
