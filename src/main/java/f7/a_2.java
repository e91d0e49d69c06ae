package f7;

/** Joins com.google.zxing.BarcodeFormat (constants in barcode.BarcodeFormat). */
public final class a_2 extends barcode.BarcodeFormat {
}
