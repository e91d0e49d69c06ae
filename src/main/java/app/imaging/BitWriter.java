/*
 * Wraps a ZXing BitArray and mirrors its size and word array in public fields; sync re-reads them
 * at construction and after each append, while set writes through without re-reading.
 */
package app.imaging;

import com.google.zxing.common.BitArray;

/**
 * Joins com.google.zxing.common.BitArray (final there): holds the real array; size and bits mirror
 * its size and words, writeBits = appendBits.
 */
public final class BitWriter {
  public final BitArray array;
  public int size;
  public int[] bits;

  public BitWriter(int size) {
    this(new BitArray(size));
  }

  public BitWriter(BitArray array) {
    this.array = array;
    sync();
  }

  public void set(int i) {
    array.set(i);
  }

  public void writeBits(int value, int numBits) {
    array.appendBits(value, numBits);
    sync();
  }

  private void sync() {
    size = array.getSize();
    bits = array.getBitArray();
  }
}
