/*
 * Holds static helpers that forward null checks, int comparison and string joining to
 * kotlin.jvm.internal.Intrinsics, plus l, which builds a hm.h_2 from a zip4j ZipModel. The
 * constructor is private, so only the statics are used.
 */
package t;

// Joins kotlin.jvm.internal.Intrinsics (kotlin-stdlib): static forwarders under the names the callers use (j, i, b and A from intrinsics.Intrinsics). j=checkNotNullParameter, i=checkNotNullExpressionValue, b=areEqual, g=checkNotNull, A=throwUninitializedPropertyAccessException, k=compare, t=stringPlus.
public final class e_2 extends intrinsics.Intrinsics {
    private e_2() {
    }

    /**
     * Throws NullPointerException when value is null, and otherwise returns.
     */
    public static void g(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    /**
     * Gives -1, 0 or 1; e.g. k(2, 5) is -1.
     */
    public static int k(int first, int second) { return kotlin.jvm.internal.Intrinsics.compare(first, second); }

    /**
     * Example: t("id=", 7) is "id=7", and a null first string appears as "null".
     */
    public static String t(String first, Object second) { return kotlin.jvm.internal.Intrinsics.stringPlus(first, second); }

    /** zip4j: the split-aware input stream over the archive of the model (UnzipJob reads an entry with it). */
    public static hm.h_2 l(net.lingala.zip4j.model.ZipModel zipModel) throws java.io.FileNotFoundException { return new hm.h_2(zipModel); }
}
