package codescanner;

import f7.n_2;

import w1.a_2;

/**
 * Stand-in for the camera code scanner (a camera preview that decodes QR codes): there is no camera
 * here. It keeps whether its preview runs and hands each text it is given ({@link #decoded}), as a
 * decoded QR code result, to its decode callback while the preview runs; a scan stops the preview,
 * as the scanner does after each code.
 */
public final class CodeScanner {
    private boolean previewActive;
    private a_2 decodeCallback;

    public void setDecodeCallback(a_2 decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    /** The camera decoded {@code text}: false when the preview was not running (nothing is scanned). */
    public boolean decoded(String text) {
        if (!previewActive || decodeCallback == null) {
            return false;
        }
        previewActive = false;
        // The callback runs on the caller's thread before decoded returns, while the code-scanner
        // library calls its decode callback on a background thread.
        decodeCallback.a(new n_2(text, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), new f7.p[0], com.google.zxing.BarcodeFormat.QR_CODE));
        return true;
    }
}
