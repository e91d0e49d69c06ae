package com.google.android.material.bottomsheet;

import android.content.Context;

/** Joins com.google.android.material.bottomsheet.BottomSheetDialog. */
public class a_2 extends BottomSheetDialog {
    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, int theme) {
        super(context, theme);
    }
}
