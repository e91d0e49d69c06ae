package androidx.fragment.app;

// Joins kotlin.io.FilesKt.writeText (kotlin-stdlib), with the default-argument mask of the compiled call.
public final class FileTextWriter {
    private FileTextWriter() {
    }

    public static void writeText(java.io.File file, String text, java.nio.charset.Charset charset, int mask) { kotlin.io.FilesKt.writeText(file, text, (mask & 2) != 0 ? kotlin.text.Charsets.UTF_8 : charset); }
}
