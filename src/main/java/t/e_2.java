package t;

// Joins kotlin.jvm.internal.Intrinsics (kotlin-stdlib): static forwarders under the names the callers use. j=checkNotNullParameter, i=checkNotNullExpressionValue, b=areEqual, g=checkNotNull, A=throwUninitializedPropertyAccessException, k=compare, t=stringPlus.
public final class e_2 {
    private e_2() {
    }

    public static void j(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }

    public static void i(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean b(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static void g(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    public static void A(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static int k(int first, int second) { return kotlin.jvm.internal.Intrinsics.compare(first, second); }

    public static String t(String first, Object second) { return kotlin.jvm.internal.Intrinsics.stringPlus(first, second); }

    /** zip4j: the split-aware input stream over the archive of the model (UnzipJob reads an entry with it). */
    public static hm.h_2 l(net.lingala.zip4j.model.ZipModel zipModel) throws java.io.FileNotFoundException { return new hm.h_2(zipModel); }
}
