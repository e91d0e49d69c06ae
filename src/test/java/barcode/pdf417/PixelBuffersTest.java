/*
 * Checks three things: that PixelBuffers expands its row buffers into a stretched byte matrix, how
 * its current-row index behaves before and after a row is selected, and how CompactionMode maps
 * names to indexes.
 */
package barcode.pdf417;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PixelBuffersTest {
  @Test
  public void expandRepeatsRowsAndStacksThemBottomUp() {
    PixelBuffers buffers = new PixelBuffers(2, 1);
    buffers.buffers[0].data[0] = 1;
    buffers.buffers[1].data[1] = 1;

    // The expected width of 86 * 2 and height of 2 * 3 show that the first factor widens each
    // value and the second repeats each buffer row.
    byte[][] matrix = buffers.expand(2, 3);

    assertEquals(6, matrix.length);
    for (int row = 0; row < 6; row++) {
      byte[] expected = new byte[86 * 2];
      // Buffer 0 fills the bottom three rows, buffer 1 the top three; each value is doubled.
      int first = row >= 3 ? 0 : 2;
      // Buffer 0 set value 0, which lands in bytes 0 and 1 of its rows. Buffer 1 set value 1,
      // which lands in bytes 2 and 3.
      expected[first] = 1;
      expected[first + 1] = 1;
      assertArrayEquals("row " + row, expected, matrix[row]);
    }
  }

  @Test
  public void noRowIsCurrentUntilOneIsSelected() {
    PixelBuffers buffers = new PixelBuffers(3, 2);
    try {
      buffers.current();
      fail();
    } catch (ArrayIndexOutOfBoundsException expected) {
      // the index starts at -1
    }
    // Setting the field directly selects a row, and current() then returns the buffer at that
    // index.
    buffers.currentIndex = 2;
    assertEquals(buffers.buffers[2], buffers.current());
  }

  @Test
  public void compactionModesMapToIndexes() {
    assertEquals(1, CompactionMode.fromName("AUTO"));
    assertEquals(2, CompactionMode.fromName("TEXT"));
    assertEquals(3, CompactionMode.fromName("BYTE"));
    assertEquals(4, CompactionMode.fromName("NUMERIC"));
    try {
      CompactionMode.fromName("auto");
      fail();
    } catch (IllegalArgumentException expected) {
      // names are matched exactly
    }
    try {
      // A null name fails with a NullPointerException carrying its own message, rather than the
      // IllegalArgumentException given for an unknown name.
      CompactionMode.fromName(null);
      fail();
    } catch (NullPointerException expected) {
      assertEquals("Name is null", expected.getMessage());
    }
  }
}
