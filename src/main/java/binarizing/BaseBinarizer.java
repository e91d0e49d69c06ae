/*
 * Keeps the luminance source a binarizer reads from; subclasses turn it into a whole
 * black-and-white matrix or into one row at a time.
 */
package binarizing;

import app.imaging.BitMatrix;
import app.imaging.BitWriter;

import com.google.zxing.LuminanceSource;

/**
 * Stands for com.google.zxing.Binarizer, whose methods return the library's final BitMatrix and
 * BitArray; the project's binarizers return BitMatrix and BitWriter instead, so this base class
 * stands apart from the library's.
 */
public abstract class BaseBinarizer {
  public final LuminanceSource source;

  protected BaseBinarizer(LuminanceSource source) {
    this.source = source;
  }

  /**
   * Makes a binarizer of the same kind over another source.
   */
  public abstract BaseBinarizer createBinarizer(LuminanceSource source);

  public abstract BitMatrix getBlackMatrix();

  public abstract BitWriter getBlackRow(int y, BitWriter row);
}
