/*
 * A Fragment subclass whose constructors only forward, the second with a content layout id.
 */
package androidx.fragment.app;

/** Joins androidx.fragment.app.Fragment (the type m_2 builds on). */
public class o_2 extends Fragment {
    public o_2() {
    }

    public o_2(int contentLayoutId) {
        super(contentLayoutId);
    }
}
