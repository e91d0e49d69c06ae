package barcode;

/** Joins the enum com.google.zxing.DecodeHintType: copies of the constants the readers use. */
public class DecodeHintType {
  public static final com.google.zxing.DecodeHintType NEED_RESULT_POINT_CALLBACK =
      com.google.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK;
  public static final com.google.zxing.DecodeHintType PURE_BARCODE = com.google.zxing.DecodeHintType.PURE_BARCODE;

  protected DecodeHintType() {
  }
}
