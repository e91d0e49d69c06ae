/*
 * Step that writes length input bytes from offset start as 8-bit literals, preceded by headers
 * whose sizes match the literal costs charged by EncoderState.
 */
package encoding;

import app.imaging.BitWriter;

/**
 * A literal byte run.
 */
public final class ByteRun extends EncoderStep {
  public final short start;
  public final short length;

  public ByteRun(EncoderStep parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void write(BitWriter out, byte[] in) {
    for (int i = 0; i < length; i++) {
      // Write byte run header if necessary
      if (i == 0 || (i == 31 && length <= 62)) {
        out.writeBits(31, 5);
        if (length > 62) {
          out.writeBits(length - 31, 16);
        } else if (i == 0) {
          out.writeBits(Math.min(length, 31), 5);
        } else {
          out.writeBits(length - 31, 5);
        }
      }
      out.writeBits(in[start + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + start + "::" + (start + length - 1) + '>';
  }
}
