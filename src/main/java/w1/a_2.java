package w1;

import f7.n_2;

/** Callback that receives each decoded scan result. */
public interface a_2 {
    void a(n_2 result);
}
