/*
 * Encoder step that hands its fixed start and length straight to the bit writer, ignoring the
 * input bytes.
 */
package encoding;

import app.imaging.BitWriter;

/**
 * Writes a fixed bit field to output.
 */
public final class BitsStep extends EncoderStep {
  public final short start;
  public final short length;

  public BitsStep(EncoderStep parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void write(BitWriter out, byte[] in) {
    out.writeBits(start, length);
  }

  @Override
  public String toString() {
    // The bit at position length acts as a sentinel that keeps leading zeros, and substring(1)
    // drops it. For example, start 5 with length 4 prints <0101>.
    int len = (start & ((1 << length) - 1)) | (1 << length) | (1 << length);
    return '<' + Integer.toBinaryString(len).substring(1) + '>';
  }
}
