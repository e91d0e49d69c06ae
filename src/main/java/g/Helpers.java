/*
 * Static forwards to two library calls: finding a view by id under a root view, and rethrowing the
 * exception held in a failed Kotlin result.
 */
package g;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.ResultKt;

/** R8-merged statics: androidx.viewbinding.ViewBindings.findChildViewById and kotlin.ResultKt.throwOnFailure. */
public final class Helpers {
    private Helpers() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
