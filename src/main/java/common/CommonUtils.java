package common;

// Joins androidx ViewBindings.findChildViewById and kotlin.ResultKt.throwOnFailure (kotlin-stdlib) (R8-merged).
public final class CommonUtils {
    private CommonUtils() {
    }

    public static <V extends android.view.View> V findChildViewOrNull(android.view.View root, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(root, id); }

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
