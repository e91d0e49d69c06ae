/*
 * Reads an Aztec symbol from an image. A Detector built on image.m() finds it, first in the normal
 * reading and then mirrored, and a new Decoder turns each detection into a DecoderResult. Three
 * fields of that result, the detection points and BarcodeFormat.AZTEC make up the returned Result.
 * Byte segments and the error-correction level are added as metadata only when present, and the
 * points also go to a callback supplied through the hints.
 */
package app.aztec;

import androidx.appcompat.widget.v_2;

import app.imaging.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import com.google.zxing.ResultMetadataType;
import barcode.ResultPoint;
import com.google.zxing.ResultPointCallback;

import decoder.Decoder;

import detector.Detector;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
  @Override
  public Result decode(v_2 image, Map<DecodeHintType,?> hints)
      throws FormatException, NotFoundException {
    FormatException frmE = null;
    NotFoundException chsE = null;
    DecoderResult result;
    ResultPoint[] points = null;
    Detector detector = new Detector(image.m());
    try {
      AztecDetectionResult detectionResult = detector.detect(false);
      points = (ResultPoint[]) detectionResult.points;
      result = new Decoder().decode(detectionResult);
    } catch (FormatException e) {
      frmE = e;
      result = null;
    } catch (NotFoundException e) {
      chsE = e;
      result = null;
    }
    // Either exception from the first pass leaves result null, which starts the mirrored pass; the
    // same Detector is called again with true.
    if (result == null) {
      // Retry with the mirrored reading
      try {
        AztecDetectionResult detectionResult = detector.detect(true);
        points = (ResultPoint[]) detectionResult.points;
        result = new Decoder().decode(detectionResult);
      } catch (FormatException | NotFoundException e) {
        // If both passes fail, an error stored from the first pass is thrown before the new one,
        // with NotFoundException ahead of FormatException.
        if (chsE != null) {
          throw chsE;
        }
        if (frmE != null) {
          throw frmE;
        }
        throw e;
      }
    }
    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points comes from whichever pass produced result, so the callback sees the points of the
        // detection that was decoded.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }
    Result rawResult = new Result(
            result.c,
                    result.a,
                    result.b,
                    points,
            BarcodeFormat.AZTEC,
            System.currentTimeMillis()
    );

    List<byte[]> byteSegments = result.d;
    if (byteSegments != null) {
      rawResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = result.e;
    if (ecLevel != null) {
      rawResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return rawResult;
  }

  @Override
  public void reset() {

  }
}
