/*
 * Copies each field of the project's detection result into zxing's AztecDetectorResult, runs
 * zxing's Aztec decoder on it, and wraps the outcome in DecoderResult. A zxing FormatException
 * becomes a fresh barcode.FormatException.
 */
package decoder;

import app.aztec.AztecDetectionResult;
import app.imaging.DecoderResult;

import barcode.FormatException;

import com.google.zxing.aztec.AztecDetectorResult;

/** Joins com.google.zxing.aztec.decoder.Decoder: decodes the project's AztecDetectionResult. */
public final class Decoder {
  public DecoderResult decode(AztecDetectionResult detected) throws FormatException {
    try {
      return new DecoderResult(new com.google.zxing.aztec.decoder.Decoder().decode(new AztecDetectorResult(
          detected.getBits(), detected.getPoints(), detected.compact, detected.dataBlocks, detected.layers)));
    } catch (com.google.zxing.FormatException e) {
      throw new FormatException();
    }
  }
}
