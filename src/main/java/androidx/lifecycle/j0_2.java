/*
 * Only a holder for the nested b_2; its private constructor blocks instances.
 */
package androidx.lifecycle;

/** Holds the join of androidx.lifecycle.ViewModelProvider.Factory (b_2). */
public final class j0_2 {
    private j0_2() {
    }

    /** Joins androidx.lifecycle.ViewModelProvider.Factory. */
    public interface b_2 extends ViewModelProvider.Factory {
    }
}
