/*
 * Span that sets a fixed typeface and text size, given in sp, on the paint during both measuring
 * and drawing. Both hooks call the same helper, so text is measured with the same metrics it is
 * drawn with.
 */
package textstyle;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom [MetricAffectingSpan] implementation that allows customizing text font and size.
 */
public final class TypefaceSpan extends MetricAffectingSpan {
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Adds the subpixel flag and keeps any flags already set, then sets the typeface and
         * converts sp to pixels.
         */
        public static void applyStyle(Companion companion, Paint paint, Typeface typeface, float sizeInSp) {
            paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            paint.setTypeface(typeface);
            Float size = Float.valueOf(sizeInSp);
            // Uses the system display metrics, not a specific Context's. For example, 16 sp with a
            // scaledDensity of 2.0 gives a text size of 32 px.
            paint.setTextSize(size.floatValue() * Resources.getSystem().getDisplayMetrics().scaledDensity);
        }
    }

    private static final Companion Companion = new Companion(null);

    public final float fontSize;

    public final Typeface typeface;

    /**
     * fontSize is in sp; it is converted to pixels only when applyStyle runs.
     */
    public TypefaceSpan(Typeface typeface, float fontSize) {
        super();
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.typeface = typeface;
        this.fontSize = fontSize;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        TypefaceSpan.Companion.applyStyle(TypefaceSpan.Companion, (Paint)ds, this.typeface, this.fontSize);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Must apply the same style as updateDrawState, or layout would measure text with a
        // different size or font than it draws.
        TypefaceSpan.Companion.applyStyle(TypefaceSpan.Companion, (Paint)paint, this.typeface, this.fontSize);
    }
}
