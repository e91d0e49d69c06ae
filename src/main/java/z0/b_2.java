package z0;

import androidx.security.crypto.MasterKey;

/** Hands on to androidx.security.crypto.MasterKey (a = DEFAULT_AES_GCM_MASTER_KEY_SIZE). */
public final class b_2 {
    public static final int a = MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE;

    private b_2() {
    }
}
