package app.elvetix;

import kotlin.Unit;

import f7.n_2;

import pi.l_2;

/**
 * Scan listener whose fallback handling is supplied later through setAction.
 */
public interface QrCodeListener extends w1.a_2 {

    void setAction(l_2<? super n_2, Unit> action);
}
