package f7;

/** Joins com.google.zxing.FormatException. */
public final class f_2 extends barcode.FormatException {
}
