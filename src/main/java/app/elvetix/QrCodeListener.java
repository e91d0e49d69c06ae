package app.elvetix;

import di.s_2;

import f7.n_2;

import pi.l_2;

/**
 * Scan listener whose fallback handling is supplied later through setAction.
 */
public interface QrCodeListener extends w1.a_2 {

    void setAction(l_2<? super n_2, s_2> action);
}
