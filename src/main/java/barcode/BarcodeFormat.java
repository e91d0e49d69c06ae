package barcode;

/** Joins the enum com.google.zxing.BarcodeFormat: copies of the constants the readers use. */
public class BarcodeFormat {
  public static final com.google.zxing.BarcodeFormat AZTEC = com.google.zxing.BarcodeFormat.AZTEC;
  public static final com.google.zxing.BarcodeFormat DATA_MATRIX = com.google.zxing.BarcodeFormat.DATA_MATRIX;
  public static final com.google.zxing.BarcodeFormat MAXICODE = com.google.zxing.BarcodeFormat.MAXICODE;
  public static final com.google.zxing.BarcodeFormat QR_CODE = com.google.zxing.BarcodeFormat.QR_CODE;

  protected BarcodeFormat() {
  }
}
