/*
 * Holds one PixelRow per barcode row and turns them into a scaled byte matrix. The constructor
 * sizes the rows from widthRatio, current() returns the row at currentIndex, and expand copies
 * every row into a matrix, repeating each row and each byte.
 */
package barcode.pdf417;

import pixels.PixelRow;

public final class PixelBuffers {
  public final PixelRow[] buffers;
  public final int columnCount;
  public final int rowCount;
  public int currentIndex;

  public PixelBuffers(int heightRatio, int widthRatio) {
    this.buffers = new PixelRow[heightRatio];
    for (int row = 0, rows = this.buffers.length; row < rows; row++) {
      // Each row holds 17 * (widthRatio + 4) + 1 entries; widthRatio 2 gives 103.
      this.buffers[row] = new PixelRow((17 * (widthRatio + 4)) + 1);
    }

    // columnCount leaves out the 4 extra units and the trailing 1 of the row size: widthRatio 2
    // gives 34.
    this.columnCount = 17 * widthRatio;
    this.rowCount = heightRatio;

    // current() indexes buffers with this value directly, so it must be moved into 0..rowCount-1
    // before the first call; at -1 it throws ArrayIndexOutOfBoundsException.
    this.currentIndex = -1;
  }

  // Scales the rows up and stacks them bottom-up.
  public byte[][] expand(int widthDupeRatio, int heightDupeRatio) {
    byte[][] matrix = new byte[this.rowCount * heightDupeRatio][this.columnCount * widthDupeRatio];
    for (int row = 0, rows = this.rowCount * heightDupeRatio; row < rows; row++) {
      // Row order is reversed: with rowCount 2 and heightDupeRatio 3, rows 0..2 read buffers[0]
      // and land at indices 5..3, and rows 3..5 read buffers[1] and land at 2..0.
      int targetRowIndex = rows - row - 1;
      byte[] imgRow = (byte[]) this.buffers[row / heightDupeRatio].data;
      byte[] sourceRow = new byte[imgRow.length * widthDupeRatio];
      for (int col = 0, cols = imgRow.length * widthDupeRatio; col < cols; col++) {
        // col / widthDupeRatio repeats each byte widthDupeRatio times: with ratio 2, output
        // columns 4 and 5 both take imgRow[2].
        sourceRow[col] = imgRow[col / widthDupeRatio];
      }
      // The row allocated above is replaced by sourceRow, so each row's width is the PixelRow data
      // length times widthDupeRatio.
      matrix[targetRowIndex] = sourceRow;
    }

    return matrix;
  }

  public PixelRow current() {
    return this.buffers[this.currentIndex];
  }
}
