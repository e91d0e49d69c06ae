package androidx.fragment.app;

/** Joins androidx.fragment.app.FragmentOnAttachListener (u = onAttachFragment). */
public interface d0_2 extends FragmentOnAttachListener {
    void u(FragmentManager fragmentManager, Fragment fragment);

    @Override
    default void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        u(fragmentManager, fragment);
    }
}
