package g;

// Joins R8-merged statics: R=kotlin.ResultKt.throwOnFailure, H=MapsKt.mapCapacity (kotlin-stdlib), t=androidx ViewBindings.findChildViewById, s=zip4j Zip4jUtil.dosToExtendedEpochTme.
public final class b_2 {
    private b_2() {
    }

    public static void R(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    public static int H(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }

    public static <V extends android.view.View> V t(android.view.View root, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(root, id); }

    public static long s(long dosTime) { return net.lingala.zip4j.util.Zip4jUtil.dosToExtendedEpochTme(dosTime); }
}
