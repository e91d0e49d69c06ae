/*
 * Runs zxing's Aztec detector over the project's BitMatrix and converts the result into project
 * types. Each corner point is copied into a barcode.ResultPoint, and the bits, compactness,
 * data-block count and layer count go into AztecDetectionResult, which decoder.Decoder copies back
 * for zxing.
 */
package detector;

import app.aztec.AztecDetectionResult;

import barcode.NotFoundException;
import barcode.ResultPoint;

import com.google.zxing.aztec.AztecDetectorResult;

/** Joins com.google.zxing.aztec.detector.Detector: detect gives the project's AztecDetectionResult. */
public final class Detector {
  private final com.google.zxing.aztec.detector.Detector detector;

  public Detector(imaging.BitMatrix image) {
    // Built once per wrapper, so repeated detect calls reuse one zxing detector on the same image.
    this.detector = new com.google.zxing.aztec.detector.Detector(image.matrix);
  }

  public AztecDetectionResult detect(boolean isMirror) throws NotFoundException {
    AztecDetectorResult result;
    try {
      result = detector.detect(isMirror);
    } catch (com.google.zxing.NotFoundException e) {
      // Every zxing NotFoundException maps to the shared INSTANCE rather than to a new exception.
      throw NotFoundException.INSTANCE;
    }
    com.google.zxing.ResultPoint[] found = result.getPoints();
    ResultPoint[] points = new ResultPoint[found.length];
    for (int i = 0; i < found.length; i++) {
      points[i] = new ResultPoint(found[i].getX(), found[i].getY());
    }
    return new AztecDetectionResult(new app.imaging.BitMatrix(result.getBits()), points, result.isCompact(),
        result.getNbDatablocks(), result.getNbLayers());
  }
}
