package barcode;

/** Joins the enum com.google.zxing.ResultMetadataType: copies of the constants the readers use. */
public class ResultMetadataType {
  public static final com.google.zxing.ResultMetadataType BYTE_SEGMENTS = com.google.zxing.ResultMetadataType.BYTE_SEGMENTS;
  public static final com.google.zxing.ResultMetadataType ERROR_CORRECTION_LEVEL =
      com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL;

  protected ResultMetadataType() {
  }
}
