/*
 * Click function that closes the bottom sheet dialog it was created with. The view argument is
 * only null-checked, and the result is always Unit.
 */
package app.badges;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissAction extends Lambda implements Function1 {
    public final BottomSheetDialog dialog;

    public BottomSheetDismissAction(BottomSheetDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
