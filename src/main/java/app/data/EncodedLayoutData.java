/*
 * Brings layoutdata.EncodedLayoutData under this package's name with Java-side defaults, chiefly a
 * describe that falls back to the text form when JSON encoding throws.
 */
package app.data;

/**
 * Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData, the bound of the config holders). In
 * Java, so that its DefaultImpls is its own: describe gives the text a failed feature's params are reported with.
 */
public interface EncodedLayoutData<T> extends layouts.EncodedLayoutData<T> {
    Companion Companion = new Companion();

    /**
     * The private constructor leaves the Companion field as the only instance.
     */
    final class Companion extends layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion {
        private Companion() {
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The data as JSON, or as its text where it doesn't encode. */
        public static String describe(layoutdata.EncodedLayoutData<?> data) {
            // Data whose toJsonString throws a RuntimeException is described by String.valueOf;
            // null data is described as "null".
            try {
                return data.toJsonString();
            } catch (RuntimeException e) {
                return String.valueOf(data);
            }
        }
    }
}
