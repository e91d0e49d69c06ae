package results;

// Joins kotlin.ResultKt (kotlin-stdlib).
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
