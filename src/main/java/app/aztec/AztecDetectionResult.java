/*
 * Carries an Aztec detection outcome to the decoder: the bit matrix and points go to ResultHolder,
 * while the compact flag, data block count and layer count stay as public fields.
 */
package app.aztec;

import app.imaging.BitMatrix;

import barcode.ResultPoint;

import common.ResultHolder;

public final class AztecDetectionResult extends ResultHolder {

  public final boolean compact;
  public final int dataBlocks;
  public final int layers;

  public AztecDetectionResult(BitMatrix bits,
                              ResultPoint[] points,
                              boolean compact,
                              int dataBlocks,
                              int layers) {
    super(bits, points, 8);
    this.compact = compact;
    this.layers = layers;
    this.dataBlocks = dataBlocks;
  }
}
