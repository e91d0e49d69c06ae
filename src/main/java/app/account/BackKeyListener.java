package app.account;

import android.view.KeyEvent;
import android.view.View;

import kotlin.reflect.KProperty;

public final class BackKeyListener implements View.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();

    // Consumes the back key press so it cannot dismiss the screen
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        KProperty<Object>[] kPropertyArr = SolsaRiaProgressFragment.bindingProperties;
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK. Other keys, and the back key's
        // ACTION_UP, are not consumed.
        return keyEvent.getAction() == 0 && keyCode == 4;
    }
}
