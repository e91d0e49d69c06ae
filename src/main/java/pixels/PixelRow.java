/*
 * One byte per module. The width is fixed at construction and every byte starts at zero.
 */
package pixels;

/** Stands for ZXing's PDF417 BarcodeRow (package-private there): one row of module values. */
public final class PixelRow {
  public final byte[] data;

  public PixelRow(int width) {
    this.data = new byte[width];
  }
}
