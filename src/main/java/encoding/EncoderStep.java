/*
 * Each step holds a final link to the step before it, fixed at construction, and subclasses supply
 * write to put their own output into the BitWriter.
 */
package encoding;

import app.imaging.BitWriter;

/**
 * One step of an encoding path, linked to the step before it (ZXing's Aztec encoder Token, which is
 * package-private there). INITIAL starts every path and writes nothing.
 */
public abstract class EncoderStep {
  public static final EncoderStep INITIAL = new BitsStep(null, 0, 0);

  public final EncoderStep parent;

  protected EncoderStep(EncoderStep parent) {
    this.parent = parent;
  }

  public abstract void write(BitWriter out, byte[] in);
}
