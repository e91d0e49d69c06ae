package barcode;

/** Joins com.google.zxing.ResultPointCallback. */
public interface ResultPointCallback extends com.google.zxing.ResultPointCallback {
}
