package f7;

/** Joins com.google.zxing.DecodeHintType (constants in barcode.DecodeHintType). */
public final class c_2 extends barcode.DecodeHintType {
}
