/*
 * Connects a scanned n_2 to the asynchronous check-in. The view change happens on the calling
 * thread, and the text then goes to a coroutine tied to the fragment's lifecycle.
 */
package app.elvetix;

import android.view.View;

import kotlin.Unit;

import f7.n_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import qi.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for a scan result. It hides the scan view, then launches CheckInSuspend with the
 * scanned text on Dispatchers.getIO().
 */
public final class QrTextHandler extends j_2 implements Function1 {

    public final ElvetixFragment fragment;

    public QrTextHandler(ElvetixFragment elvetixFragment) {
        super(1);
        this.fragment = elvetixFragment;
    }

    @Override
    public Object invoke(Object obj) {
        n_2 scanResult = (n_2) obj;
        Intrinsics.checkNotNullParameter(scanResult, "it");
        // The scan view is hidden before the launch, so it is already gone while the check-in
        // runs.
        this.fragment.setScanViewVisibility(View.GONE);
        ElvetixFragment elvetixFragment = this.fragment;
        String text = scanResult.a;
        Intrinsics.checkNotNullExpressionValue(text, "it.text");
        // The lifecycle scope cancels the check-in once the fragment's lifecycle is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(elvetixFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckInSuspend(elvetixFragment, text, null));
        return Unit.INSTANCE;
    }
}
