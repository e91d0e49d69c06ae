/*
 * Adds to w1.a_2 a setter for the n_2 callback that implementers invoke.
 */
package app.elvetix;

import kotlin.Unit;

import f7.n_2;

import kotlin.jvm.functions.Function1;

public interface QrCodeListener extends w1.a_2 {

    void setAction(Function1<? super n_2, Unit> action);
}
