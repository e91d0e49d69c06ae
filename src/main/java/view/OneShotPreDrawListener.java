package view;

import android.view.View;

/** Hands on to androidx.core.view.OneShotPreDrawListener (a = add). */
public final class OneShotPreDrawListener {
    private OneShotPreDrawListener() {
    }

    public static androidx.core.view.OneShotPreDrawListener a(View view, Runnable runnable) {
        return androidx.core.view.OneShotPreDrawListener.add(view, runnable);
    }
}
