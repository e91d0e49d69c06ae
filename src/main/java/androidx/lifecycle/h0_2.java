package androidx.lifecycle;

/** Joins androidx.lifecycle.ViewModel. */
public abstract class h0_2 extends ViewModel {
}
