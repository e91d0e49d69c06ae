package f7;

/** Joins com.google.zxing.ResultMetadataType (constants in barcode.ResultMetadataType). */
public final class o_2 extends barcode.ResultMetadataType {
}
